/*
 * Immutable record of one book entry that HomeActivity parses from the bundled JSON. The
 * constructor sets every field once, and the getters only read them.
 */
package com.Garreno.BukuSeniBudayaKelas9K13.model;

public class Book {
    private final int id;
    private final String bookname, short_description;
    /**
     * The cover's address for Picasso, and the file name of the book's PDF in assets.
     */
    private final String imagePDF, urlPDF;

    /**
     * Arguments come in the order HomeActivity reads book_id, book_name, short_description,
     * image_pdf and url_pdf.
     */
    public Book(int id, String bookname, String short_description, String imagePDF, String urlPDF) {
        this.id = id;
        this.bookname = bookname;
        this.short_description = short_description;
        this.imagePDF = imagePDF;
        this.urlPDF = urlPDF;
    }

    public int getId() {
        return id;
    }

    public String getBookname() {
        return bookname;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getImagePDF() {
        return imagePDF;
    }

    public String getUrlPDF() {
        return urlPDF;
    }
}
