/*
 * Shows a remote file inside a WebView by passing its address to the Google Docs viewer. The
 * caller supplies FILE_URL and FILE_NAME extras. The name becomes the title of a progress dialog,
 * which the WebView client shows when a page starts loading and dismisses when it finishes.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShowFileActivity extends AppCompatActivity{
    WebView viewPDF ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ELIMINAR NOTA DEL CELULAR Y ROTACION DE PANTALLA
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_show_file);

        viewPDF = findViewById(R.id.viewPDFID);
        viewPDF.getSettings().setJavaScriptEnabled(true);

        String url = "";
        String filename = getIntent().getStringExtra("FILE_NAME");
        String fileURL = getIntent().getStringExtra("FILE_URL");

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(filename);
        progressDialog.setMessage("opening...");

        viewPDF.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
            }
        });
        try {
            // The file address becomes the value of the viewer's url parameter, so it is
            // percent-encoded: for example "a?x=1&y=2" becomes "a%3Fx%3D1%26y%3D2", so its own &
            // no longer splits the outer query. FILE_URL must be present, because encoding a null
            // string throws.
            url = URLEncoder.encode(fileURL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        viewPDF.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);
    }
}
