/*
 * The app's home screen. It lists five language variants in a vertical RecyclerView, opens
 * AddActivity from the add button and handles a popup menu. popupMenu inflates the menu on the
 * view it is given and sends item clicks back to onMenuItemClick. That method opens the tutorial
 * videos, the alphabet, the keyboard, an information PDF or an external privacy page.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Adapter.VariantAdapterRecycler;
import com.miraro.cosmo.mazahuaappversion2.Model.Variant;

import java.util.ArrayList;
import java.util.List;

public class VariantActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener{

    TextView textViewLanguage;
    RelativeLayout buttonInfo,buttonKeyboard;


    Button buttonAdd;

    RecyclerView recyclerVariant;
    VariantAdapterRecycler variantAdapterRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Only the last orientation request takes effect, so the portrait call below decides the
        // final orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_variant);

        textViewLanguage = findViewById(R.id.languageID);

        buttonAdd=findViewById(R.id.addID);

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(),AddActivity.class);
                startActivity(i);
            }
        });


        // The typeface is loaded from the app's assets folder and is applied only to the language
        // title.
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/scriptmtbold.ttf");
        textViewLanguage.setTypeface(tf);

        // Each Variant pairs a drawable with a short code string, and the list goes to the adapter
        // in this order.
        List<Variant> variantList = new ArrayList<>();
        variantList.add(new Variant(R.drawable.zit_cm,"zit_cm"));
        variantList.add(new Variant(R.drawable.sfp_sac,"sfp_sac"));
        variantList.add(new Variant(R.drawable.don_sal,"don_sal"));
        variantList.add(new Variant(R.drawable.ixt_scb,"ixt_scb"));
        variantList.add(new Variant(R.drawable.tem_sft,"tem_sft"));


        setVariantRecycler(variantList);




    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the click as handled; any item not listed here returns false.
        switch (item.getItemId()){

            case R.id. item_tutorial:
                // "Tutorial" is passed as both variant and field, so VideoActivity reads its URLs
                // from MazahuaApp_Video/Tutorial/Tutorial.
                Intent intent = new Intent(getApplicationContext(),VideoActivity.class);
                intent.putExtra("NAME_VARIANT","Tutorial");
                intent.putExtra("NAME_FIELD","Tutorial");
                startActivity(intent);
                return true;

            case R.id. item_alphabet:
                Intent intentAlphabet = new Intent(getApplicationContext(),AlphabetActivity.class);
                startActivity(intentAlphabet);
                return true;

            case R.id. item_keyboard:
                Intent intentKeyboard = new Intent(getApplicationContext(),KeyboardActivity.class);
                startActivity(intentKeyboard);
                return true;


            case R.id. item_info:

                // The information PDF opens through ShowFileActivity, which encodes this address
                // for the Google Docs viewer and uses "Lengua Mazahua" as the loading dialog's
                // title.
                String  url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/FilesPDF%2FMazahua_Info%2Finfograf%C3%ADa_mazahua.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                Intent i = new Intent(getApplicationContext(), ShowFileActivity.class);
                i.putExtra("FILE_URL",url);
                i.putExtra("FILE_NAME","Lengua Mazahua");
                startActivity(i);


                return true;

            case R.id. item_privacy:

                String mygoogleSite= "https://privacy-site.example/mazahuaapp/fantremazahuaap";
                Uri uriGoogleSite = Uri.parse(mygoogleSite);
                // ACTION_VIEW with a web address lets the system choose an app, usually a browser,
                // to show the privacy page outside this app.
                Intent intentGoogleSite = new Intent(Intent.ACTION_VIEW,uriGoogleSite);
                startActivity(intentGoogleSite);
                return true;
            default:
                return false;
        }
    }

    /**
     * Takes the view the menu is anchored to; because this activity is registered as the listener,
     * every item click goes to onMenuItemClick.
     */
    public void popupMenu(View view){
        PopupMenu popupMenu = new PopupMenu(getApplicationContext(),view); // el menu se ancla a la vista que invoco el metodo popupMenu
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.show();

    }

    private void setVariantRecycler(List<Variant> variant){

        recyclerVariant = findViewById(R.id.recyclerVariantID);
        // LinearLayoutManager builds a vertical list by default.
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);


        recyclerVariant.setLayoutManager(layoutManager);
        variantAdapterRecycler = new VariantAdapterRecycler(this,variant);
        recyclerVariant.setAdapter(variantAdapterRecycler);
    }

}
