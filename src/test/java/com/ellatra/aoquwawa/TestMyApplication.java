package com.ellatra.aoquwawa;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.io.IOException;

import backend.Backend;

/**
 * Robolectric uses this in place of MyApplication. Fresco's native code is not here, so after the
 * real onCreate it is re-initialized without it; the backend stand-in is started for the app.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
        try {
            Backend.ensureStarted();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
