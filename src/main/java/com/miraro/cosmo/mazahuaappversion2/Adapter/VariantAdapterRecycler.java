/*
 * Shows a list of Variant items as cards, each built from the variant_item layout and showing the
 * variant's image. Tapping a card opens LanguageActivity and passes the variant id under
 * "NAME_VARIANT". The popup button on each card opens a menu. Its leader item opens
 * LeadersActivity and passes the same id under "ID_VARIANT". Each holder keeps the id of the item
 * it last showed, so the menu handler can read it later. Both intents carry
 * FLAG_ACTIVITY_NEW_TASK, which lets startActivity work even when the given context is not an
 * Activity.
 */
package com.miraro.cosmo.mazahuaappversion2.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.LanguageActivity;
import com.miraro.cosmo.mazahuaappversion2.LeadersActivity;
import com.miraro.cosmo.mazahuaappversion2.Model.Variant;
import com.miraro.cosmo.mazahuaappversion2.R;

import java.util.List;

public class VariantAdapterRecycler extends RecyclerView.Adapter<VariantAdapterRecycler.MyViewHolder> {

    private Context context;
    /**
     * The list is stored by reference, not copied, so item lookups and getItemCount always see the
     * caller's current list.
     */
    private List<Variant> variantList;

    public VariantAdapterRecycler(Context context, List<Variant> variantList) {
        this.context = context;
        this.variantList = variantList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.variant_item, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        Variant variant = variantList.get(position);

        // Holders are recycled, so every bind overwrites the stored id; the popup handler then
        // acts on the item shown now, not on an earlier one.
        myViewHolder.id = variant.getId();
        myViewHolder.imageViewVariant.setImageResource(variant.getImageRegion());


        // A new listener replaces the old one on each bind; it looks up the list at the position
        // captured when this bind ran.
        myViewHolder.cardViewVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LanguageActivity.class);
                intent.putExtra("NAME_VARIANT",variantList.get(position).getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return variantList.size();
    }

    /**
     * The holder is its own popup menu listener, so the menu handler can read the holder's id
     * field directly.
     */
    public class MyViewHolder
            extends RecyclerView.ViewHolder
            implements PopupMenu.OnMenuItemClickListener {
        //estas siguientes variables son los componentes de cada elemento
        //de nuestra vista CARDV
        ImageView imageViewVariant;
        RelativeLayout cardViewVariant;
        //de aqui debemos crear un menu popup para la parte de lideres
        ImageButton buttonPopUp;

        String id;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageViewVariant = itemView.findViewById(R.id.imageVariantID);
            cardViewVariant = itemView.findViewById(R.id.cardViewVariantID);

            //De aqui abajo debe ir el evento para desplegar el menu con las opciones
            buttonPopUp = itemView.findViewById(R.id.popup_variantID);
            // This is set once when the holder is created, since the handler reads holder state
            // only when the button is clicked.
            buttonPopUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopMenuVariant(v);
                }
            });
        }

        private void showPopMenuVariant(View v){
            //muestra el menu popup anclado a la vista pulsada
            PopupMenu popupMenu = new PopupMenu(v.getContext(),v);
            popupMenu.inflate(R.menu.popup_variant);
            // Passing this sends menu clicks to onMenuItemClick below, which uses the id set by
            // the latest bind.
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only the leader item starts an activity; any other menu item falls through and does
            // nothing.
            if(item.getItemId() == R.id.popup_leader){
                Intent intent = new Intent(context, LeadersActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Toast.makeText(context.getApplicationContext(), id, Toast.LENGTH_SHORT).show();
                intent.putExtra("ID_VARIANT", id);
                context.startActivity(intent);
            }

            return false;
        }
    }
}
