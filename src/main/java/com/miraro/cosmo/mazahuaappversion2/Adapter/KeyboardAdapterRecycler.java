/*
 * Renders a list of Letter objects as tappable keys and sends the text of the tapped key to one
 * listener. Binding writes the letter both into the key's TextView and into the holder's
 * letterChoosed field. The card's click handler, set once per holder, reports that field.
 */
package com.miraro.cosmo.mazahuaappversion2.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Model.Letter;
import com.miraro.cosmo.mazahuaappversion2.R;

import java.util.List;

public class KeyboardAdapterRecycler extends RecyclerView.Adapter<KeyboardAdapterRecycler.MyViewHolder>{

    private Context context;
    private List<Letter> letterList;

    /**
     * Given to each holder when it is created, so it must be set before the keys are first laid
     * out; earlier holders keep the old value.
     */
    private OnItemClickListener mlistener;

    public interface OnItemClickListener{
        void onClick(String letterChoosed);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mlistener=listener;
    }

    public KeyboardAdapterRecycler(Context context, List<Letter> letterList) {
        this.context = context;
        this.letterList = letterList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.keyboard_item, parent, false);
        return new MyViewHolder(itemView, mlistener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Letter letter=letterList.get(position);
        holder.letterTextView.setText(letter.getLetter());
        // Kept apart from the TextView so the click handler reports the bound letter string
        // without reading it back from the view; rewritten on each bind as holders are reused.
        holder.letterChoosed=letter.getLetter();

    }

    @Override
    public int getItemCount() {
        return letterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView letterTextView;

        String letterChoosed;

        CardView cardView;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);

            letterTextView=itemView.findViewById(R.id.letterID);

            cardView=itemView.findViewById(R.id.cardViewLetterID);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        // Taps on a key with no current position (NO_POSITION), for example during
                        // removal, are ignored.
                        if (position != RecyclerView.NO_POSITION){
                            listener.onClick(letterChoosed);
                        }
                    }
                }
            });

        }
    }
}
