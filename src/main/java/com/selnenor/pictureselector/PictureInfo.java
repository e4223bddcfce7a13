/*
 * Wraps one picture-selector LocalMedia as a Parcelable record, copying its paths and its cut and
 * compress flags, and create chooses selectResultPath from these. The record can be passed between
 * components through a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.selnenor.pictureselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import media.MediaTypeUtils;

public class PictureInfo implements Parcelable {

    public String path;
    public Uri uri;
    public boolean isCut;
    public String cutPath;
    public boolean isCompressed;
    public String compressPath;

    /**
     * 最后选择的真实地址。
     * 目前为：1由CutPath压缩得到，2 CutPath ,3本地compressPath ,4原始路径
     */
    public String selectResultPath;

    //上传生成的图片地址
    public String uploadResultPath;

    public LocalMedia media;
    //媒体资源类型
    public boolean isVideo;
    /**
     * 获取视频时长
     */
    public long getDuration() {
        // Without a wrapped media the duration is 0 rather than an error.
        return media != null ? media.getDuration() : 0;
    }
    /**
     * 获取视频第一帧
     */
    public String getThumbPath() {
        if (media != null) {
            return media.getVideoThumbnailPath();
        }
        return null;
    }

    /**
     * media must not be null, since its getters are called directly; uploadResultPath is left null
     * here.
     */
    public static PictureInfo create(LocalMedia media) {
        PictureInfo p = new PictureInfo();
        p.path = media.getRealPath();
        p.uri = Uri.parse(p.path);
        p.isCut = media.isCut();
        p.cutPath = media.getCutPath();
        p.isCompressed = media.isCompressed();
        p.compressPath = media.getCompressPath();
        p.media = media;
        p.isVideo = MediaTypeUtils.isVideo(media.getMimeType());
        // A compressed path wins whenever compression happened. Cut only gives cutPath, neither
        // gives the real path, and compressed, cut or not, gives compressPath: isCut true with
        // isCompressed true yields compressPath.
        if(media.isCut()&&!media.isCompressed()){
            p.selectResultPath =media.getCutPath() ;
        }else if(!media.isCut()&&!media.isCompressed()){
            p.selectResultPath =p.path ;
        }else{
            p.selectResultPath =media.getCompressPath() ;
        }
        return p;
    }


    public static final Creator<PictureInfo> CREATOR = new Creator<PictureInfo>() {
        @Override
        public PictureInfo createFromParcel(Parcel in) {
            return new PictureInfo(in);
        }

        @Override
        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };

    public PictureInfo() {
    }

    /**
     * Must read the same fields in the same order as writeToParcel; a field added to one and not
     * the other shifts every later read.
     */
    public PictureInfo(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        isCut = in.readByte() != 0;
        cutPath = in.readString();
        isCompressed = in.readByte() != 0;
        compressPath = in.readString();
        selectResultPath = in.readString();
        uploadResultPath = in.readString();
        media = in.readParcelable(LocalMedia.class.getClassLoader());
        isVideo = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        // Booleans are written as single bytes, 1 for true and 0 for false, matching the != 0
        // checks on read.
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeString(cutPath);
        dest.writeByte((byte) (isCompressed ? 1 : 0));
        dest.writeString(compressPath);
        dest.writeString(selectResultPath);
        dest.writeString(uploadResultPath);
        dest.writeParcelable(media, flags);
        dest.writeByte((byte) (isVideo ? 1 : 0));
    }
}
