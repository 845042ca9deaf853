// Stand-in for com.coolerfall:android-http-download-manager, which the registry does not serve:
// the OkHttp transport (OkHttp itself is the real library).
package com.coolerfall.download;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;
    private volatile Call call;
    private volatile Response response;

    private OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpDownloader create() {
        return new OkHttpDownloader(new OkHttpClient());
    }

    @Override
    public int start(String url) throws IOException {
        call = client.newCall(new Request.Builder().url(url).build());
        response = call.execute();
        return response.code();
    }

    @Override
    public long contentLength() {
        ResponseBody body = response == null ? null : response.body();
        return body == null ? -1 : body.contentLength();
    }

    @Override
    public InputStream byteStream() throws IOException {
        ResponseBody body = response == null ? null : response.body();
        if (body == null) {
            throw new IOException("No response body");
        }
        return body.byteStream();
    }

    @Override
    public void close() {
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        Response last = response;
        if (last != null) {
            last.close();
        }
    }

    @Override
    public Downloader copy() {
        return new OkHttpDownloader(client);
    }
}
