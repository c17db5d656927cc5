/*
 * Shows six fixed groups of letter images, each in its own five-column grid. onCreate builds six
 * lists of itemAlphabet, whose items differ only in their drawable, and passes them all in one
 * call to setAlphabetRecycler. That method finds the six RecyclerViews and gives each a grid
 * layout manager and an adapter over its list. Nothing is loaded from storage or the network; the
 * content is fixed in code.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Adapter.AlphabetAdapterRecycler;
import com.miraro.cosmo.mazahuaappversion2.Model.itemAlphabet;

import java.util.ArrayList;
import java.util.List;

public class AlphabetActivity extends AppCompatActivity {
    /**
     * Each grid is filled by the list in the same position of the setAlphabetRecycler call: 1
     * takes listVocales and 6 takes listIdentGl.
     */
    RecyclerView recyclerAlphabet1;
    RecyclerView recyclerAlphabet2;
    RecyclerView recyclerAlphabet3;
    RecyclerView recyclerAlphabet4;
    RecyclerView recyclerAlphabet5;
    RecyclerView recyclerAlphabet6;

    /**
     * Each grid keeps its own adapter because an adapter's list and position bookkeeping belong to
     * the single RecyclerView showing it.
     */
    AlphabetAdapterRecycler alphabetAdapterRecycler1;
    AlphabetAdapterRecycler alphabetAdapterRecycler2;
    AlphabetAdapterRecycler alphabetAdapterRecycler3;
    AlphabetAdapterRecycler alphabetAdapterRecycler4;
    AlphabetAdapterRecycler alphabetAdapterRecycler5;
    AlphabetAdapterRecycler alphabetAdapterRecycler6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With portrait locked, rotation does not recreate the activity and rebuild the six lists.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setAlphabetRecycler looks its views up by id, so it must run after setContentView; before
        // that, findViewById returns null.
        setContentView(R.layout.activity_alphabet);


        /** Vocales **/
        List<itemAlphabet> listVocales = new ArrayList<>();
        // Five items fill exactly one row of the five-column grid.
        listVocales.add(new itemAlphabet("[  ]", R.drawable.ia, "alphabet"));
        listVocales.add(new itemAlphabet("[  ]", R.drawable.ie, "alphabet"));
        listVocales.add(new itemAlphabet("[  ]", R.drawable.ii, "alphabet"));
        listVocales.add(new itemAlphabet("[  ]", R.drawable.io, "alphabet"));
        listVocales.add(new itemAlphabet("[  ]", R.drawable.iu, "alphabet"));

        /** Vocales M **/
        List<itemAlphabet> listVocalesM = new ArrayList<>();
        // Five items again, so one full row.
        listVocalesM.add(new itemAlphabet("[  ]", R.drawable.ian, "alphabet"));
        listVocalesM.add(new itemAlphabet("[  ]", R.drawable.ien, "alphabet"));
        listVocalesM.add(new itemAlphabet("[  ]", R.drawable.iin, "alphabet"));
        listVocalesM.add(new itemAlphabet("[  ]", R.drawable.ion, "alphabet"));
        listVocalesM.add(new itemAlphabet("[  ]", R.drawable.iun, "alphabet"));


        /** Vocales Y **/
        List<itemAlphabet> listVocalesY = new ArrayList<>();
        // Four items give one row with its last cell empty.
        listVocalesY.add(new itemAlphabet("[  ]", R.drawable.iah, "alphabet"));
        listVocalesY.add(new itemAlphabet("[  ]", R.drawable.ieh, "alphabet"));
        listVocalesY.add(new itemAlphabet("[  ]", R.drawable.ioh, "alphabet"));
        listVocalesY.add(new itemAlphabet("[  ]", R.drawable.iuh, "alphabet"));


        /** Ident **/
        List<itemAlphabet> listIdent = new ArrayList<>();
        // Fourteen items lay out as rows of 5, 5 and 4.
        listIdent.add(new itemAlphabet("[  ]", R.drawable.ib, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.id, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.ij, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.ik, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.il, "alphabet"));

        listIdent.add(new itemAlphabet("[  ]", R.drawable.im, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.in, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.inn, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.ip, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.ir, "alphabet"));

        listIdent.add(new itemAlphabet("[  ]", R.drawable.is, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.it, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.ix, "alphabet"));
        listIdent.add(new itemAlphabet("[  ]", R.drawable.iz, "alphabet"));

        /** Glotaliz **/
        List<itemAlphabet> listaGlotaliz = new ArrayList<>();
        // Twenty-three items lay out as four full rows and a last row of 3.
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ib_g, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ich, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.id_g, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.idy, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ijm, "alphabet"));

        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ijn, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.inn_g, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ijy, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ik_g, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ikj, "alphabet"));

        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.im_g, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.imb, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.in_g, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ing, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.inn_g, "alphabet"));

        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.inr, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.inz, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ip_g, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.ipj, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.is_g, "alphabet"));

        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.it_g, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.itj, "alphabet"));
        listaGlotaliz.add(new itemAlphabet("[  ]", R.drawable.its, "alphabet"));

        /*** Ident -****/
        List<itemAlphabet> listIdentGl = new ArrayList<>();
        // Seven items give a full row of 5 and a second row of 2.
        listIdentGl.add(new itemAlphabet("[  ]", R.drawable.ich_g, "alphabet"));
        listIdentGl.add(new itemAlphabet("[  ]", R.drawable.ichj, "alphabet"));
        listIdentGl.add(new itemAlphabet("[  ]", R.drawable.inzh, "alphabet"));
        listIdentGl.add(new itemAlphabet("[  ]", R.drawable.itr_g, "alphabet"));
        listIdentGl.add(new itemAlphabet("[  ]", R.drawable.itrj, "alphabet"));
        listIdentGl.add(new itemAlphabet("[  ]", R.drawable.its_g, "alphabet"));

        listIdentGl.add(new itemAlphabet("[  ]", R.drawable.itsj, "alphabet"));

        // Argument order decides which grid each list lands in, so reordering these six arguments
        // moves the groups between grids.
        setAlphabetRecycler(listVocales, listVocalesM, listVocalesY, listIdent, listaGlotaliz, listIdentGl);

    }

    /**
     * Each list, in order, fills one of the six grids.
     */
    private void setAlphabetRecycler(List<itemAlphabet> listVocales,List<itemAlphabet> listVocalesM, List<itemAlphabet> listVocalesY,  List<itemAlphabet> listIdent, List<itemAlphabet> listaGlotaliz,List<itemAlphabet> listIdentGl ) {
        // These ids must exist in activity_alphabet. A missing id gives null here and a
        // NullPointerException on the next call.
        recyclerAlphabet1 = findViewById(R.id.alphabet1_ID);
        recyclerAlphabet2 = findViewById(R.id.alphabet2_ID);
        recyclerAlphabet3 = findViewById(R.id.alphabet3_ID);
        recyclerAlphabet4 = findViewById(R.id.alphabet4_ID);
        recyclerAlphabet5 = findViewById(R.id.alphabet5_ID);
        recyclerAlphabet6 = findViewById(R.id.alphabet6_ID);

        // Each view needs its own GridLayoutManager instance, because RecyclerView refuses a
        // layout manager already attached to another one. The span of 5 sets the row counts worked
        // out above.
        recyclerAlphabet1.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerAlphabet2.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerAlphabet3.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerAlphabet4.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerAlphabet5.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerAlphabet6.setLayoutManager(new GridLayoutManager(this, 5));

        // The adapters take the lists directly; adding to a list afterwards would need a notify
        // call on its adapter to show.
        alphabetAdapterRecycler1 = new AlphabetAdapterRecycler(this, listVocales);
        alphabetAdapterRecycler2 = new AlphabetAdapterRecycler(this, listVocalesM);
        alphabetAdapterRecycler3 = new AlphabetAdapterRecycler(this, listVocalesY);
        alphabetAdapterRecycler4 = new AlphabetAdapterRecycler(this, listIdent);
        alphabetAdapterRecycler5 = new AlphabetAdapterRecycler(this, listaGlotaliz);
        alphabetAdapterRecycler6 = new AlphabetAdapterRecycler(this, listIdentGl);

        // Setting the adapter last means each grid already has its layout manager when it first
        // lays out items.
        recyclerAlphabet1.setAdapter(alphabetAdapterRecycler1);
        recyclerAlphabet2.setAdapter(alphabetAdapterRecycler2);
        recyclerAlphabet3.setAdapter(alphabetAdapterRecycler3);
        recyclerAlphabet4.setAdapter(alphabetAdapterRecycler4);
        recyclerAlphabet5.setAdapter(alphabetAdapterRecycler5);
        recyclerAlphabet6.setAdapter(alphabetAdapterRecycler6);
    }

}
