/*
 * Shows a list of itemAlphabet entries as cards, each with an image and phoneme text, and reports
 * the tapped entry's id to one listener. onCreateViewHolder inflates a row and hands the current
 * listener to the new holder. onBindViewHolder copies the item's image, phoneme and id into that
 * holder, and the card's click handler passes the stored id back out.
 */
package com.miraro.cosmo.mazahuaappversion2.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Model.itemAlphabet;
import com.miraro.cosmo.mazahuaappversion2.R;

import java.util.List;

public class AlphabetAdapterRecycler extends RecyclerView.Adapter<AlphabetAdapterRecycler.MyViewHolder>{

    private Context context;
    private List<itemAlphabet> itemAlphabetList;

    /**
     * Read only when a holder is created, so it must be set before the list is first laid out;
     * holders already built keep whatever listener they were given, possibly null.
     */
    private OnItemClickListener mlistener;

    public interface OnItemClickListener{
        void onClick(String id);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mlistener=listener;
    }

    public AlphabetAdapterRecycler(Context context, List<itemAlphabet> itemAlphabetList) {
        this.context = context;
        this.itemAlphabetList = itemAlphabetList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_alphabet, parent, false);
        return new MyViewHolder(itemView, mlistener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        itemAlphabet itemAlphabet= itemAlphabetList.get(position);
        holder.imageAlphabet.setImageResource(itemAlphabet.getImageItem());
        holder.phoneme.setText(itemAlphabet.getPhoneme());

        // The id is stored on the holder so the click handler reports the entry currently shown;
        // because holders are reused for other items, it is rewritten on every bind.
        holder.id=itemAlphabet.getId();
    }

    @Override
    public int getItemCount() {
        return itemAlphabetList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
  
        ImageView imageAlphabet;
        TextView phoneme;
  
        String id;
  
        CardView cardViewField;
  
        public MyViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
  
            imageAlphabet=itemView.findViewById(R.id.imageAlphabetID);
            phoneme=itemView.findViewById(R.id.textViewPhonemeID);
  
            cardViewField=itemView.findViewById(R.id.cardViewAlphabetID);
            cardViewField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();
  
                        // getAbsoluteAdapterPosition returns NO_POSITION when the holder is not
                        // tied to a live item, for example while its item is being removed, so
                        // such taps are dropped instead of reporting a stale id.
                        if (position != RecyclerView.NO_POSITION){
                            listener.onClick(id);
                        }
                    }
                }
            });
  
        }
    }
}
