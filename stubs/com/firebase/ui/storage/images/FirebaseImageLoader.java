// Stand-in for FirebaseUI's storage image loader (com.firebaseui:firebase-ui-storage), which needs
// the real Firebase Storage library: that is not served here and would talk to Google's servers.
// This Glide ModelLoader opens the local file behind a stand-in StorageReference instead.
package com.firebase.ui.storage.images;

import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Lets Glide load a StorageReference: {@code Glide.with(c).load(reference).into(view)}. */
public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    /** Registered in an AppGlideModule with {@code registry.append(StorageReference.class, InputStream.class, new Factory())}. */
    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {

        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(reference.getPath()), new FirebaseStorageFetcher(reference));
    }

    @Override
    public boolean handles(StorageReference reference) {
        return true;
    }

    private static class FirebaseStorageFetcher implements DataFetcher<InputStream> {

        private final StorageReference reference;
        private InputStream stream;

        FirebaseStorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                Task<Uri> url = reference.getDownloadUrl();
                if (url.isComplete() && !url.isSuccessful()) {
                    callback.onLoadFailed(url.getException());
                    return;
                }
                Uri uri = url.isComplete() ? url.getResult() : Tasks.await(url);
                // This stub opens the local file named by the download URL's path, whereas
                // FirebaseUI streams the bytes from Storage with getStream().
                stream = new FileInputStream(new File(uri.getPath()));
                callback.onDataReady(stream);
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
                stream = null;
            }
        }

        /**
         * The body is empty in this stub, whereas FirebaseUI cancels a stream download that is
         * still in progress.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // This stub reports LOCAL, whereas FirebaseUI reports REMOTE.
            return DataSource.LOCAL;
        }
    }
}
