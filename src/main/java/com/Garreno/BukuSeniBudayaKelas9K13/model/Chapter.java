package com.Garreno.BukuSeniBudayaKelas9K13.model;

public class Chapter {
    private final int bookId;
    private final String title;
    /**
     * The chapter's 1-based page number in the book's PDF, as text.
     */
    private final String content;

    /**
     * bookId is matched against a book's id to list only that book's chapters.
     */
    public Chapter(int bookId, String title, String content) {
        this.bookId = bookId;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
