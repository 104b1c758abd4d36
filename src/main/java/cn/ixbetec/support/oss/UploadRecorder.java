package cn.ixbetec.support.oss;

import cn.ixbetec.support.oss.uploadservice.UploadFileObj;
import cn.ixbetec.support.oss.uploadservice.UploadRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each running upload request, and the keys of its files already stored, until the request
 * completes, so a failed upload can be started again with the files still missing.
 */
public class UploadRecorder {
    private final Map<String, UploadRequest> requests = new HashMap<>();
    private final Map<String, Set<String>> uploadedKeys = new HashMap<>();

    public synchronized void recordRequest(UploadRequest request) {
        requests.put(request.getId(), request);
        if (!uploadedKeys.containsKey(request.getId())) {
            uploadedKeys.put(request.getId(), new HashSet<>());
        }
    }

    public synchronized void recordUploadedFile(String uploadId, String objectKey) {
        if (uploadedKeys.containsKey(uploadId)) {
            uploadedKeys.get(uploadId).add(objectKey);
        }
    }

    public synchronized void complete(String uploadId) {
        requests.remove(uploadId);
        uploadedKeys.remove(uploadId);
    }

    /**
     * Null when no running request has this id.
     */
    public synchronized String getName(String uploadId) {
        UploadRequest request = requests.get(uploadId);
        return request == null ? null : request.getName();
    }

    /**
     * The request's files not yet recorded as uploaded.
     */
    public synchronized ArrayList<UploadFileObj> getFiles(String uploadId) {
        ArrayList<UploadFileObj> files = new ArrayList<>();
        UploadRequest request = requests.get(uploadId);
        if (request != null && request.getFiles() != null) {
            for (UploadFileObj file : request.getFiles()) {
                if (!uploadedKeys.get(uploadId).contains(file.getObjectKey())) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
