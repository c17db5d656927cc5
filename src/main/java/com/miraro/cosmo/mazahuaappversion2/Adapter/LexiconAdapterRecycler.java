/*
 * Displays Lexicon entries, each with an image plus source, English, target and phoneme text, and
 * two buttons. One button reports the row's audio value and the other the target text to copy.
 * filterList can swap the backing list, after which every row is rebound. Both button handlers
 * pass the tap-time adapter position together with the value stored during binding.
 */
package com.miraro.cosmo.mazahuaappversion2.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Model.Lexicon;
import com.miraro.cosmo.mazahuaappversion2.R;

import java.util.ArrayList;
import java.util.List;

public class LexiconAdapterRecycler extends RecyclerView.Adapter<LexiconAdapterRecycler.MyViewHolder>{

    private Context context;
    private List<Lexicon> lexiconList;

    /**
     * Captured by each holder in onCreateViewHolder, so it needs to be set before rows exist;
     * holders created earlier keep their old listener.
     */
    private OnItemClickListener mlistener;

    public interface OnItemClickListener{
        void onAudioClick(int position, int intAudio);
        void onClip(int position, String targetCopy);
    }

    public LexiconAdapterRecycler(Context context, List<Lexicon> lexiconList) {
        this.context = context;
        this.lexiconList = lexiconList;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mlistener=listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.lexicon_item, parent, false);
        return new MyViewHolder(itemView, mlistener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Lexicon lexicon= lexiconList.get(position);
        holder.imageLexicon.setImageResource(lexicon.getImageInt());
        holder.source.setText(lexicon.getSource());
        holder.english.setText(lexicon.getEnglish());
        holder.target.setText(lexicon.getTarget());
        holder.phoneme.setText(lexicon.getPhoneme());

        // Kept for the buttons, which report what this row shows.
        holder.intAudio=lexicon.getAudioTarget();
        holder.targetCopy=lexicon.getTarget();
    }

    @Override
    public int getItemCount() {
        return lexiconList.size();
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show up through
     * getItemCount and onBindViewHolder. notifyDataSetChanged rebinds every visible row because no
     * finer change information is given.
     */
    public void filterList(ArrayList<Lexicon> listFilter){
        lexiconList=listFilter;

        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imageLexicon;

        TextView phoneme, target;
        TextView source, english;

        /**
         * intAudio carries the row's getAudioTarget value from binding to the play button.
         */
        int intEnglish, intAudio;

        String targetCopy;

        Button buttonCopy, playAudio;

        public MyViewHolder(@NonNull View view, OnItemClickListener listener) {
            super(view);
            imageLexicon=view.findViewById(R.id.imageLexiconID);

            source=view.findViewById(R.id.sourceID);
            english=view.findViewById(R.id.englishID);
            target=view.findViewById(R.id.targetID1);
            phoneme=view.findViewById(R.id.phonemeID1);

            playAudio=view.findViewById(R.id.playAudioID1);
            buttonCopy=view.findViewById(R.id.copyID1);

            playAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        // The position sent is the one at tap time, which can differ from the
                        // bind-time position if items moved since.
                        int position=getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            listener.onAudioClick(position, intAudio);
                        }
                    }
                }
            });

            buttonCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        // Taps on a holder with no current position (NO_POSITION), such as one
                        // being removed, are dropped.
                        if (position != RecyclerView.NO_POSITION){
                            listener.onClip(position, targetCopy);
                        }
                    }
                }
            });
        }
    }
}
