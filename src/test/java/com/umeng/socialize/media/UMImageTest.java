package com.umeng.socialize.media;

import com.fentatec.used.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

public class UMImageTest extends AppTestBase {

    /** A shared picture, made from its URL as DialogHelper makes it, gives the picture's bytes; a missing one none. */
    @Test
    public void sharedImageGivesThePictureBytes() throws Exception {
        // The expected bytes are read straight from the same test server URL the image is made
        // from.
        String url = server.getBaseUrl() + "files/u1.png";
        byte[] picture;
        try (InputStream in = new URL(url).openStream()) {
            picture = in.readAllBytes();
        }
        assertArrayEquals(picture, new UMImage(RuntimeEnvironment.getApplication(), url).getBytes());
        // A file the server does not have gives null bytes.
        assertNull(new UMImage(RuntimeEnvironment.getApplication(), server.getBaseUrl() + "files/none.png").getBytes());
    }
}
