/*
 * Shows FilePDF records from a FirebaseUI query as cards with a cover image, and reports the
 * tapped record's file URL and name. FirebaseRecyclerAdapter supplies the item count and the model
 * for each position. This class only inflates rows, loads the image URL with Glide, and keeps the
 * URL and name on the holder for the card's click handler.
 */
package com.miraro.cosmo.mazahuaappversion2.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miraro.cosmo.mazahuaappversion2.Model.FilePDF;
import com.miraro.cosmo.mazahuaappversion2.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class FirebaseFileAdapter extends FirebaseRecyclerAdapter<FilePDF, FirebaseFileAdapter.myviewholder>{

    private Context mContext;

    /**
     * Handed to holders in onCreateViewHolder, so it must be set before rows are created to reach
     * them.
     */
    private OnItemClickListener mlistener;

    public interface OnItemClickListener{
        void onClick(String fileURL, String namePDF);
    }

    public FirebaseFileAdapter(@NonNull FirebaseRecyclerOptions<FilePDF> options, Context mContext) {
        super(options);
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener){mlistener=listener;}

    @Override
    protected void onBindViewHolder(@NonNull myviewholder holder, int position, @NonNull FilePDF model) {
        Glide.with(mContext)
                .load(model.getImageURL())
                .into(holder.imageViewFile);

        // Stored per bind because holders are recycled; the click handler reads these two fields
        // at tap time.
        holder.fileURL=model.getFileURL();
        holder.fileNAME=model.getName();

    }

    @Override
    public myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context; mContext is used only for Glide.
        View itemFile= LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item, parent, false);
        return new myviewholder(itemFile, mlistener);
    }

    public class myviewholder extends RecyclerView.ViewHolder{
        String fileURL, fileNAME;

        CardView viewFile;
        ImageView imageViewFile;

        public myviewholder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);

            viewFile=itemView.findViewById(R.id.cardFileID);
            imageViewFile=itemView.findViewById(R.id.imageFileID);

            viewFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        int position = getAbsoluteAdapterPosition();

                        // A holder with no current position (NO_POSITION), such as one whose
                        // record is being removed, reports nothing.
                        if (position != RecyclerView.NO_POSITION){
                            listener.onClick(fileURL, fileNAME);
                        }
                    }
                }
            });

        }
    }

}
