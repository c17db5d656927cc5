/*
 * Shows LexiconUp records from a FirebaseUI query. Each row has an image loaded by URL, source and
 * English text, and up to three target variants A, B and C, each with its own phoneme, play button
 * and copy button. Binding copies each variant's audio value and target text onto the holder. Six
 * click handlers, set up once per holder, read those fields at tap time and call the matching
 * listener method with the tap-time position. The rows for variants B and C are shown or hidden
 * for each record.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miraro.cosmo.mazahuaappversion2.Model.LexiconUp;
import com.miraro.cosmo.mazahuaappversion2.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class LexiconOnAdapterRecycler extends FirebaseRecyclerAdapter<LexiconUp, LexiconOnAdapterRecycler.myviewholder> {

    private Context mContext;

    /**
     * Passed to each holder in onCreateViewHolder, so it must be set before rows are created;
     * holders built earlier keep the previous value, possibly null.
     */
    private OnItemClickListener mlistener;

    public interface OnItemClickListener{
        void onAudioA(int position, String audioA);
        void onAudioB(int position, String audioB);
        void onAudioC(int position, String audioC);

        void onClipA(int position, String target);
        void onClipB(int position, String target);
        void onClipC(int position, String target);
    }

    public LexiconOnAdapterRecycler(@NonNull FirebaseRecyclerOptions<LexiconUp> options, Context mContext) {
        super(options);
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mlistener=listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull myviewholder holder, int position, @NonNull LexiconUp model) {

        // Glide is given mContext, while the row layout is inflated from the parent's context
        // instead.
        Glide.with(mContext)
                .load(model.getbImage())
                .into(holder.imageLexicon);
        holder.source.setText(model.getaSource());
        holder.english.setText(model.getcEnglish());

        // Each target string is both displayed and stored separately, so the copy button sends the
        // value without reading the TextView.
        holder.targetA.setText(model.getdTarget());
        holder.phonemeA.setText(model.getePhoneme());
        holder.audioA = model.getfAudio();
        holder.targetCopyA = model.getdTarget();

        holder.targetB.setText(model.getgTarget());
        holder.phonemeB.setText(model.gethPhoneme());
        holder.audioB=model.getiAudio();
        holder.targetCopyB=model.getgTarget();

        holder.targetC.setText(model.getjTarget());
        holder.phonemeC.setText(model.getkPhoneme());
        holder.audioC=model.getmAudio();
        holder.targetCopyC=model.getjTarget();

        // A target of "0" means the entry has no second or third variant
        if (model.getgTarget().equals("0")){
            holder.viewTargetB.setVisibility(View.GONE);
        } else {
            // This VISIBLE branch is needed because holders are recycled: a row hidden for a
            // record without variant B would otherwise stay hidden when reused for a record that
            // has it.
            holder.viewTargetB.setVisibility(View.VISIBLE);
        }
        // Variant C is checked on its own, so a record can show C while hiding B.
        if (model.getjTarget().equals("0")){
            holder.viewTargetC.setVisibility(View.GONE);
        } else {
            holder.viewTargetC.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same lexicon_item layout as LexiconAdapterRecycler, which holds the three
        // variant blocks whose views carry the suffixes 1, 2 and 3.
        View itemLexicon= LayoutInflater.from(parent.getContext()).inflate(R.layout.lexicon_item, parent, false);
        return new myviewholder(itemLexicon, mlistener);
    }

    public class myviewholder extends RecyclerView.ViewHolder{
        /**
         * Per-row values written on every bind and read by the click handlers, so a tap always
         * reports the record most recently bound to this holder.
         */
        String audioA, audioB, audioC;
        String targetCopyA, targetCopyB, targetCopyC;

        ImageView imageLexicon;
        TextView source;
        TextView english;

        Button playAudioA, playAudioB, playAudioC;
        Button  buttonCopyA, buttonCopyB, buttonCopyC;

        TextView targetA, phonemeA;
        TextView targetB, phonemeB;
        TextView targetC, phonemeC;

        /**
         * Containers for variants B and C, set to GONE or VISIBLE during binding; this class never
         * hides variant A.
         */
        ConstraintLayout viewTargetB, viewTargetC;



        public myviewholder(@NonNull View view, OnItemClickListener listener) {
            super(view);
            imageLexicon=view.findViewById(R.id.imageLexiconID);

            source=view.findViewById(R.id.sourceID);
            english=view.findViewById(R.id.englishID);

            // Views with suffix 1, 2 and 3 belong to variants A, B and C.
            playAudioA=view.findViewById(R.id.playAudioID1);
            buttonCopyA=view.findViewById(R.id.copyID1);
            targetA=view.findViewById(R.id.targetID1);
            phonemeA=view.findViewById(R.id.phonemeID1);

            playAudioB=view.findViewById(R.id.playAudioID2);
            buttonCopyB=view.findViewById(R.id.copyID2);
            targetB=view.findViewById(R.id.targetID2);
            phonemeB=view.findViewById(R.id.phonemeID2);

            playAudioC=view.findViewById(R.id.playAudioID3);
            buttonCopyC=view.findViewById(R.id.copyID3);
            targetC=view.findViewById(R.id.targetID3);
            phonemeC=view.findViewById(R.id.phonemeID3);

            viewTargetB=view.findViewById(R.id.viewTargetID2);
            viewTargetC=view.findViewById(R.id.viewTargetID3);

            // Each of the six handlers drops the tap when no listener is set or when the holder
            // has no current position (NO_POSITION), for example while its item is being removed.
            playAudioA.setOnClickListener(itemView ->{
                if (listener != null){
                    int position=getAbsoluteAdapterPosition();

                    if (position != RecyclerView.NO_POSITION){
                        listener.onAudioA(position, audioA);
                    }
                }
            });

            playAudioB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            listener.onAudioB(position, audioB);
                        }
                    }
                }
            });

            playAudioC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            listener.onAudioC(position, audioC);
                        }
                    }
                }
            });

            // The copy handlers send only the stored target text; the adapter itself does not
            // touch the clipboard.
            buttonCopyA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            listener.onClipA(position, targetCopyA);
                        }
                    }
                }
            });
            buttonCopyB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            listener.onClipB(position, targetCopyB);
                        }
                    }
                }
            });
            buttonCopyC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            listener.onClipC(position, targetCopyC);
                        }
                    }
                }
            });


        }
    }
}
