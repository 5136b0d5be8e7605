package cn.mitanor.merchant.view.activity.shopping.shopping.video.aa;

/**
 * The MediaScannerClient can be implemented by classes that are interested in
 * being notified when the media scanning service has finished 
 * its scanning.
 */
public interface MediaScannerClient 
{
    /**
     * Receives each scanned file's path together with its last-modified value and size.
     */
    public void scanFile(String path, long lastModified, long fileSize);
    /**
     * A tag's value arrives both as raw bytes and as a string.
     */
    public void handleStringTag(String name, byte[] data, String str);
    public void setMimeType(String mimeType);
    public void addNoMediaFolder(String folderName);
}
