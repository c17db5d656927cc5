/*
 * Lists Sentence entries as rows of source, English and target text, with a play image that
 * reports the row's audio value to one listener. Binding stores the audio value on the holder. The
 * play handler, attached once when the holder is created, reads that value at tap time.
 */
package com.miraro.cosmo.mazahuaappversion2.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Model.Sentence;
import com.miraro.cosmo.mazahuaappversion2.R;

import java.util.List;

public class SentenceAdapterRecycler extends RecyclerView.Adapter<SentenceAdapterRecycler.MyViewHolder>{

    private Context context;
    private List<Sentence> sentenceList;

    /**
     * Handed to each holder when it is created, so it has to be set before rows are first laid
     * out; holders already built keep their old listener.
     */
    private OnItemClickListener mlistener;

    public interface OnItemClickListener{
        void onClick(String audio);
    }

    public SentenceAdapterRecycler(Context context, List<Sentence> sentenceList) {
        this.context = context;
        this.sentenceList = sentenceList;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mlistener=listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemSentence= LayoutInflater.from(context).inflate(R.layout.item_sentence, parent, false);
        return new MyViewHolder(itemSentence, mlistener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Sentence sentence= sentenceList.get(position);
        holder.sSource.setText(sentence.getSource());
        holder.sEnglish.setText(sentence.getEnglish());
        holder.sTarget.setText(sentence.getTarget());

        // Overwritten on every bind because holders are reused for other sentences; the handler
        // reads it when tapped rather than caching it.
        holder.audio=sentence.getAudio();

    }

    @Override
    public int getItemCount() {
        return sentenceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView sSource;
        TextView sEnglish;
        TextView sTarget;

        ImageView playAudio;

        String audio;

        public MyViewHolder(@NonNull View view, OnItemClickListener listener) {
            super(view);

            sSource=view.findViewById(R.id.sourceSentenceID);
            sTarget=view.findViewById(R.id.targetSentenceID);
            sEnglish=view.findViewById(R.id.englishSentenceID);

            // The play control is an ImageView, not a Button; setting a click listener makes it
            // clickable just the same.
            playAudio=view.findViewById(R.id.playSentenceID);
            playAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        // Taps on a holder with no current position (NO_POSITION), such as one
                        // whose sentence is being removed, report nothing.
                        if (position != RecyclerView.NO_POSITION){
                            listener.onClick(audio);
                        }
                    }
                }
            });

        }
    }
}
