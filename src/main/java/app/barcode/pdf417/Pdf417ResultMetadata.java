/*
 * Mutable holder for the file and segment fields of a decoded PDF417 symbol, filled through
 * setters or directly through its public fields.
 */
package app.barcode.pdf417;

public final class Pdf417ResultMetadata {
    public String checksum;
    /**
     * A value of -1 in fileSize, bytesCount, segmentCount or timestamp means the field was never
     * set. segmentIndex starts at 0 and lastSegment at false, so for those two an unset value
     * cannot be told apart from a real 0 or false.
     */
    public long fileSize = -1;
    public String fileName = null;
    public int segmentIndex = 0;
    public String fileId = null;
    public int[] optionalData = null;
    public int bytesCount = -1;
    public String sender = null;
    public boolean lastSegment;
    public int segmentCount = -1;
    public long timestamp = -1;

    public String getFileName() {
        return this.fileName;
    }

    public boolean isLastSegment() {
        return this.lastSegment;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setBytesCount(int bytesCount) {
        this.bytesCount = bytesCount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    /**
     * Stores the caller's array reference as is, so later writes to that array show through this
     * object.
     */
    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
