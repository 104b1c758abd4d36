/*
 * Holds ImgObj entries in one shared map keyed by FileHashUtils.hash of a local path; the single
 * instance is built lazily through double-checked locking on the volatile field.
 */
package cn.ixbetec.ui.albumbook.photo;

import cn.ixbetec.util.FileHashUtils;
import cn.ixbetec.support.api.models.ImgObj;

import java.util.HashMap;

/**
 * Description: ImgObj的缓存
 */
public class ImgObjCache {
    private static volatile ImgObjCache instance;
    HashMap<String, ImgObj> imgCache = new HashMap<>();

    private ImgObjCache() {
    }

    public static ImgObjCache getInstance() {
        if (instance == null) {
            synchronized (ImgObjCache.class) {
                if (instance == null) {
                    instance = new ImgObjCache();
                }
            }
        }
        return instance;
    }

    public ImgObj getImage(String localPath) {
        // Hashes the path first, so callers pass the raw local path; a path with no entry gives
        // null.
        return imgCache.get(FileHashUtils.hash(localPath));
    }
}
