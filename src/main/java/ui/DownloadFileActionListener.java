/*
 * It has one method, so a lambda can implement it.
 */
package ui;

/**
 * Told which row of the downloads list was tapped.
 */
public interface DownloadFileActionListener {
    void onFileSelected(int position);
}
