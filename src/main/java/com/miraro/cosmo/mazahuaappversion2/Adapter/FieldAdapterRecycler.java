/*
 * Lists Field entries as rows with an image and Spanish name, plus four icon buttons that each
 * send the row's id to a different listener callback. onBindViewHolder stores the field's id and
 * Spanish name on the holder. The click handlers, created once in the holder's constructor, read
 * these fields at tap time, so every tap reports the row as it was last bound. The quiz callback
 * also receives the Spanish name as the quiz name; the other three receive only the id.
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

import com.miraro.cosmo.mazahuaappversion2.Model.Field;
import com.miraro.cosmo.mazahuaappversion2.R;

import java.util.List;

public class FieldAdapterRecycler extends RecyclerView.Adapter<FieldAdapterRecycler.MyViewHolder>{

    private Context context;
    private List<Field> fieldList;

    /**
     * Passed to each holder at creation time, so setOnItemClickListener has to be called before
     * rows are created; holders built earlier keep the older value, possibly null.
     */
    private OnItemClickListener mlistener;

    public interface OnItemClickListener{
        void onClick(String id);
        void onClickQuiz(String id, String nameQuiz);
        void onClickFile(String id);
        void onClickVideo(String id);
    }

    public FieldAdapterRecycler(Context context, List<Field> fieldList) {
        this.context = context;
        this.fieldList = fieldList;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mlistener=listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.field_item, parent, false);
        return new MyViewHolder(itemView, mlistener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Field field= fieldList.get(position);
        // Both values are rewritten on every bind because a holder is reused for different fields
        // as the list scrolls.
        holder.id=field.getId();

        holder.nameQuiz=field.getNameSpanish();

        holder.nameField.setText(field.getNameSpanish());
        holder.imageField.setImageResource(field.getImageField());
    }

    @Override
    public int getItemCount() {
        return fieldList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView imageField;
        TextView nameField;

        /**
         * imageList is wired to onClick, imageQuiz to onClickQuiz, imageFile to onClickFile and
         * imageVideo to onClickVideo.
         */
        ImageView imageFile, imageVideo, imageQuiz, imageList;

        String id;
        String nameQuiz;

        public MyViewHolder(@NonNull View view, OnItemClickListener listener) {
            super(view);

            imageField=view.findViewById(R.id.imageFieldID);
            nameField=view.findViewById(R.id.textViewFieldID);

            imageFile=view.findViewById(R.id.filedID);
            imageVideo=view.findViewById(R.id.videoID);
            imageQuiz=view.findViewById(R.id.quizID);
            imageList=view.findViewById(R.id.lexicoID);

            // Each of the four handlers applies the same two guards: no call without a listener,
            // and no call when the holder has no adapter position (NO_POSITION), as happens while
            // its item is being removed.
            imageList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            listener.onClick(id);
                        }
                    }
                }
            });

                      imageQuiz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int position = getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION) {
                            // nameQuiz is read when tapped, not when the handler is created, so it
                            // reflects the most recent bind.
                            listener.onClickQuiz(id, nameQuiz);
                        }
                    }
                }
            });

            imageFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            listener.onClickFile(id);
                        }
                    }
                }
            });

            imageVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position=getAbsoluteAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            listener.onClickVideo(id);
                        }
                    }
                }
            });

        }
    }
}
