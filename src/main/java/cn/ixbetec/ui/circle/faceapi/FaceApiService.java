package cn.ixbetec.ui.circle.faceapi;

import cn.ixbetec.support.api.models.FaceIdentifyResponse;

import g.q.k;
import g.q.n;
import g.q.q;

import h.e_2;

import java.util.Map;

import okhttp3.RequestBody;

public interface FaceApiService {

    @k
    @n("recognition/identify")
    e_2<FaceIdentifyResponse> identify(@q Map<String, RequestBody> params);
}
