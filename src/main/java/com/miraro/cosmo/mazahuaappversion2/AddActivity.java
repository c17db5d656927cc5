/*
 * Lets a user type text into one of five fields and push a new entry to Firebase Realtime
 * Database. Each tap handler reads its field and marks it with an error when it is empty.
 * Otherwise it hands the text to an upload method, which fills a model object with the text plus
 * fixed values and writes it under a path whose last key is that text run through clave. Every
 * upload uses the root reference that inicializarfirebase sets in onCreate, so that must have run
 * before any tap. After the write request, a toast appears and limpiarcajas empties all five
 * fields.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.miraro.cosmo.mazahuaappversion2.Model.FilePDF;
import com.miraro.cosmo.mazahuaappversion2.Model.LexiconUp;
import com.miraro.cosmo.mazahuaappversion2.Model.Quiz;
import com.miraro.cosmo.mazahuaappversion2.Model.Sentence;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class AddActivity extends AppCompatActivity {
    /**
     * The five input fields are the word, quiz question, PDF name, video key and sentence. Each
     * has its own handler, but any upload blanks all five, so text typed in another box is lost
     * too.
     */
    EditText PalabraAgregar;
    Button ButtonAdd;

    EditText EditQuiz;
    Button ButtonAddQuiz;

    EditText EditPDF;
    Button ButtonPDF;

    EditText EditVideo;
    Button ButtonVideo;

    EditText EditSentence;
    Button ButtonSentence;


    /**
     * Both stay null until inicializarfirebase runs, and every upload dereferences
     * databaseReference. A tap before onCreate finishes would throw a NullPointerException.
     */
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking portrait means rotating the device does not recreate the activity, so typed text
        // is not rebuilt from scratch.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_add);

        // This runs before the views are looked up. Its only requirement is to finish before any
        // handler can fire.
        inicializarfirebase();

        // The id suffixes map 2 to quiz, 3 to PDF, 4 to video and 5 to sentence. Swapping two of
        // them would send one field's text to another kind of upload.
        PalabraAgregar = findViewById(R.id.EditTexID);
        ButtonAdd = findViewById(R.id.btnAgregarID);

        EditPDF = findViewById(R.id.EditTexID3);
        EditVideo = findViewById(R.id.EditTexID4);
        EditSentence = findViewById(R.id.EditTexID5);
        EditQuiz = findViewById(R.id.EditTexID2);
        ButtonAddQuiz = findViewById(R.id.btnAgregarID2);

        ButtonPDF = findViewById(R.id.btnAgregarID3);
        ButtonVideo = findViewById(R.id.btnAgregarID4);
        ButtonSentence = findViewById(R.id.btnAgregarID5);
    }

    private void inicializarfirebase() {
        // FirebaseDatabase.getInstance uses the default app, so initialisation has to come first.
        FirebaseApp.initializeApp(this);
        firebaseDatabase = FirebaseDatabase.getInstance();
        // getReference with no path is the database root. Every upload builds its path with child
        // calls from here.
        databaseReference=firebaseDatabase.getReference();
    }

    /**
     * Firebase splits a key on '/' and refuses '.', '#', '$', '[' and ']', so each of them becomes
     * '_' in the key. The stored text keeps them.
     */
    private static String clave(String texto) {
        // Worked example: "hola.mundo" becomes "hola_mundo". "a.b" and "a/b" both become "a_b", so
        // the second write replaces the first.
        return texto.replaceAll("[/.#$\\[\\]]", "_");
    }

    /**
     * This runs after every successful upload request, whichever field was used.
     */
    private void limpiarcajas() {
        PalabraAgregar.setText("");
        EditQuiz.setText("");
        EditPDF.setText("");
        EditVideo.setText("");
        EditSentence.setText("");
    }

    /**
     * An empty string is the only text rejected. A field holding just spaces is uploaded and
     * becomes a key made of spaces.
     */
    public void onClickAgregar(View view) {
        String palabra = PalabraAgregar.getText().toString();
        if (palabra.equals("")) {
            // validacion repeats the same emptiness test, so here it always sets the error shown
            // under the field.
            validacion();
        } else {
            uploadMazahuaApp(palabra);
        }
    }

    /**
     * The typed word, passed through clave, is used as a child key. setValue replaces whatever is
     * already at that key, so submitting the same word twice keeps only the last write.
     */
    private void uploadMazahuaApp(String palabra) {

        // Only aSource comes from the input. Every other property is the same fixed literal for
        // every word.
        LexiconUp lexicon = new LexiconUp();
        lexicon.setaSource(palabra);
        lexicon.setbImage("link");
        lexicon.setcEnglish("english");
        lexicon.setdTarget("jñatrjo");
        lexicon.setePhoneme("[phoneme]");

        lexicon.setfAudio("link");
        lexicon.setgTarget("0");
        lexicon.sethPhoneme("[phoneme]");

        lexicon.setiAudio("link");
        lexicon.setjTarget("0");
        lexicon.setkPhoneme("[phoneme]");

        lexicon.setmAudio("link");

        // Example: the word "hola.mundo" is stored at MazahuaApp/sfp_sac/nature/hola_mundo. Unlike
        // the other uploads, this writes to a single branch.
        databaseReference.child("MazahuaApp").child("sfp_sac").child("nature").child(clave(lexicon.getaSource())).setValue(lexicon);

        // setValue returns without waiting for the server, and its result is not observed. The
        // toast reports that the request was made, not that it succeeded.
        Toast.makeText(this, "Agregado", Toast.LENGTH_SHORT).show();
        limpiarcajas();
    }


    /** Validacion de cajas para la palabra**/
    private void validacion() {
        // setError only decorates the field; nothing is written and the field is not cleared.
        String palabra = PalabraAgregar.getText().toString();
        if (palabra.equals("")) {
            PalabraAgregar.setError("Requerido");
        }
    }
    private void validacionQuiz() {
        String palabra = EditQuiz.getText().toString();
        if (palabra.equals("")) {
            EditQuiz.setError("Requerido");
        }
    }

    public void onClickAgregarQuiz(View view) {
        String palabra = EditQuiz.getText().toString();
        if (palabra.equals("")) {
            validacionQuiz();
        } else {
            uploadMazahuaAppQuiz(palabra);
        }
    }

    private void uploadMazahuaAppQuiz(String palabra) {

        // Only the question comes from the input. The answer, image and four options are fixed
        // literals.
        Quiz quiz = new Quiz();
        quiz.setAns("answer");
        quiz.setImage("url");

        /** Alternativas **/
        quiz.setoA("optionA");
        quiz.setoB("optionB");
        quiz.setoC("optionC");
        quiz.setoD("optionD");

        quiz.setQuestion(palabra);

        // The same quiz object goes under five sibling branches, all in the "animals" category.
        // Each setValue is a separate request, so one branch can be written while another is not.
        databaseReference.child("MazahuaApp_QUIZ").child("don_sal").child("animals").child(clave(quiz.getQuestion())).setValue(quiz);
        databaseReference.child("MazahuaApp_QUIZ").child("ixt_scb").child("animals").child(clave(quiz.getQuestion())).setValue(quiz);
        databaseReference.child("MazahuaApp_QUIZ").child("tem_sft").child("animals").child(clave(quiz.getQuestion())).setValue(quiz);
        databaseReference.child("MazahuaApp_QUIZ").child("zit_cm").child("animals").child(clave(quiz.getQuestion())).setValue(quiz);
        databaseReference.child("MazahuaApp_QUIZ").child("sfp_sac").child("animals").child(clave(quiz.getQuestion())).setValue(quiz);

        Toast.makeText(this, "Agregado", Toast.LENGTH_SHORT).show();
        limpiarcajas();
    }
    /** fin validacion Quiz****/


    /** Validacion de PDF **/
    private void validacionPDF() {
        String palabra = EditPDF.getText().toString();
        if (palabra.equals("")) {
            EditPDF.setError("Requerido");
        }
    }

    public void onClickAgregarPDF(View view) {
        String palabra = EditPDF.getText().toString();
        if (palabra.equals("")) {
            validacionPDF();
        } else {
            uploadMazahuaAppPDF(palabra);
        }
    }

    private void uploadMazahuaAppPDF(String palabra) {

        FilePDF filePDF = new FilePDF();

        // Only nombre comes from the input and serves as the key. The other three fields are
        // fixed, so every entry points to the same file and image.
        filePDF.setNombre(palabra);
        filePDF.setName("url");
        filePDF.setFileURL("https://firebasestorage.googleapis.com/v0/b/mazahuaappoficial.appspot.com/o/FilesPDF%2Fprueba%203.pdf?alt=media&token=YOUR_STORAGE_TOKEN");
        filePDF.setImageURL("https://firebasestorage.googleapis.com/v0/b/mazahuaappoficial.appspot.com/o/FilesPDF%2FfileAnimals2.png?alt=media&token=YOUR_STORAGE_TOKEN");

        // The write is repeated for the same five branches as the quiz, here under "nature".
        databaseReference.child("MazahuaApp_PDF").child("don_sal").child("nature").child(clave(filePDF.getNombre())).setValue(filePDF);
        databaseReference.child("MazahuaApp_PDF").child("ixt_scb").child("nature").child(clave(filePDF.getNombre())).setValue(filePDF);
        databaseReference.child("MazahuaApp_PDF").child("tem_sft").child("nature").child(clave(filePDF.getNombre())).setValue(filePDF);
        databaseReference.child("MazahuaApp_PDF").child("zit_cm").child("nature").child(clave(filePDF.getNombre())).setValue(filePDF);
        databaseReference.child("MazahuaApp_PDF").child("sfp_sac").child("nature").child(clave(filePDF.getNombre())).setValue(filePDF);

        Toast.makeText(this, "Agregado", Toast.LENGTH_SHORT).show();
        limpiarcajas();
    }

    /** fin validacion de PDF****/
    /** Validacion de Video **/

    private void validacionVideo() {
        String palabra = EditVideo.getText().toString();
        if (palabra.equals("")) {
            EditVideo.setError("Requerido");
        }
    }

    public void onClickAgregarVideo(View view) {
        String palabra = EditVideo.getText().toString();
        if (palabra.equals("")) {
            validacionVideo();
        } else {
            uploadMazahuaAppVideo(palabra);
        }
    }

    private void uploadMazahuaAppVideo(String palabra) {

        // Unlike the other uploads, this stores a bare string value rather than a model object.
        // Each key gets the same constant under the five branches.
        databaseReference.child("MazahuaApp_Video").child("don_sal").child("animals").child(clave(palabra)).setValue("uQhG90lULts");
        databaseReference.child("MazahuaApp_Video").child("ixt_scb").child("animals").child(clave(palabra)).setValue("uQhG90lULts");
        databaseReference.child("MazahuaApp_Video").child("tem_sft").child("animals").child(clave(palabra)).setValue("uQhG90lULts");
        databaseReference.child("MazahuaApp_Video").child("zit_cm").child("animals").child(clave(palabra)).setValue("uQhG90lULts");
        databaseReference.child("MazahuaApp_Video").child("sfp_sac").child("animals").child(clave(palabra)).setValue("uQhG90lULts");

        Toast.makeText(this, "Agregado", Toast.LENGTH_SHORT).show();
        limpiarcajas();
    }
    /** fin validacion de Video**/


    /** Validacion de Sentence **/
    private void validacionSentence() {
        String palabra = EditSentence.getText().toString();
        if (palabra.equals("")) {
            EditSentence.setError("Requerido");
        }
    }

    public void onClickAgregarSentence(View view) {
        String palabra = EditSentence.getText().toString();
        if (palabra.equals("")) {
            validacionSentence();
        } else {
            uploadMazahuaAppSentence(palabra);
        }
    }

    private void uploadMazahuaAppSentence(String palabra) {

        // Only source comes from the input and becomes the key. Audio, English and target text are
        // the same literals for every sentence.
        Sentence sentence = new Sentence();
        sentence.setAudio("https://firebasestorage.googleapis.com/v0/b/mazahuaappoficial.appspot.com/o/MazahuaApp%2FAnimales%2FVibora%2Fviboratbw.mp3?alt=media&token=YOUR_STORAGE_TOKEN");
        sentence.setEnglish("I´m Mateo");
        sentence.setSource(palabra);
        sentence.setTarget("In chuzgo e Mateo");

        // All five branches use the "presentation" category, so a repeated source text overwrites
        // the earlier sentence in each.
        databaseReference.child("MazahuaApp_Sentence").child("don_sal").child("presentation").child(clave(sentence.getSource())).setValue(sentence);
        databaseReference.child("MazahuaApp_Sentence").child("ixt_scb").child("presentation").child(clave(sentence.getSource())).setValue(sentence);
        databaseReference.child("MazahuaApp_Sentence").child("tem_sft").child("presentation").child(clave(sentence.getSource())).setValue(sentence);
        databaseReference.child("MazahuaApp_Sentence").child("zit_cm").child("presentation").child(clave(sentence.getSource())).setValue(sentence);
        databaseReference.child("MazahuaApp_Sentence").child("sfp_sac").child("presentation").child(clave(sentence.getSource())).setValue(sentence);

        Toast.makeText(this, "Agregado", Toast.LENGTH_SHORT).show();
        limpiarcajas();
    }
    /** fin Sentence**/
}
