/*
 * Reader screen that loads, with PdfBox, the PDF named by BookAdapter.urlPDF from
 * HomeActivity.dir. It renders the page at ChapterAdapter.pageno into one ImageView and lets
 * Previous and Next move one page at a time within the document. Print hands the same file to the
 * system print service under the book's title. The loaded document stays open until onDestroy
 * closes it.
 */
package com.Garreno.BukuSeniBudayaKelas9K13;

import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Garreno.BukuSeniBudayaKelas9K13.adapter.BookAdapter;
import com.Garreno.BukuSeniBudayaKelas9K13.adapter.ChapterAdapter;
import com.Garreno.BukuSeniBudayaKelas9K13.adapter.PdfDocumentAdapter;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * Shows one page of the chosen book's PDF at a time, starting at the tapped chapter's page.
 */
public class Viewctivity extends AppCompatActivity {
    private PDDocument document;
    private PDFRenderer renderer;
    private ImageView imgPage;
    /**
     * Zero-based index of the page now on screen. Only showPage changes it, and only after a
     * successful render.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        ((TextView) findViewById(R.id.txtChapter)).setText(ChapterAdapter.nameChapter);
        this.imgPage = findViewById(R.id.imgPage);
        final File file = new File(HomeActivity.dir, BookAdapter.urlPDF);
        // PdfBox-Android needs this initialisation with a context before any document is loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        try {
            this.document = PDDocument.load(file);
            this.renderer = new PDFRenderer(this.document);
            showPage(ChapterAdapter.pageno);
        } catch (IOException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            // Returning here leaves all three buttons without listeners and leaves document null,
            // which onDestroy's null check covers.
            return;
        }
        findViewById(R.id.btnPrevious).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At page 0 the tap renders nothing.
                if (page > 0) {
                    showPage(page - 1);
                }
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page the tap renders nothing; with 3 pages, index 2 is the last.
                if (page < document.getNumberOfPages() - 1) {
                    showPage(page + 1);
                }
            }
        });
        // The print job is named after the book title and reads the same PDF path the reader
        // loaded.
        findViewById(R.id.btnPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PrintManager) getSystemService(PRINT_SERVICE)).print(BookAdapter.title_book,
                        new PdfDocumentAdapter(Viewctivity.this, file.getPath()), new PrintAttributes.Builder().build());
            }
        });
    }

    /**
     * Renders the page at index as a bitmap and shows it. On an IOException it shows a toast, and
     * the previous page and index stay.
     */
    private void showPage(int index) {
        try {
            this.imgPage.setImageBitmap(this.renderer.renderImage(index));
            this.page = index;
        } catch (IOException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (this.document != null) {
                this.document.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
