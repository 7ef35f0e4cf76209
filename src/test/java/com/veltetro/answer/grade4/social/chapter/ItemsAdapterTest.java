/*
 * Checks one bound row end to end. A 7 by 5 PNG is served from a local HTTP server, and an
 * ItemsAdapter with one entry pointing at it is bound without a RecyclerView. The test then waits
 * until Picasso has put the image into the row.
 */
package com.veltetro.answer.grade4.social.chapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.veltetro.answer.grade4.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ItemsAdapterTest {

    @Test
    public void rowShowsItsLabelAndTheImageLoadedFromItsUrl() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, which is read back when building the URL;
        // backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The content length is the exact PNG size, so the body goes out as one fixed-length
            // response.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.png";
            ItemsAdapter adapter = new ItemsAdapter(context, List.of(new SubjectData(url, "5Aag")));
            ItemsAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
            adapter.bindViewHolder(holder, 0);

            ImageView image = holder.itemView.findViewById(R.id.page_image);
            // Picasso fetches on its own thread and delivers on the main looper. Each try sleeps
            // 50 ms of real time, then runs 250 ms of main-looper time, for up to 100 tries.
            for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            assertEquals("5Aag", ((TextView) holder.itemView.findViewById(R.id.page_label)).getText().toString());
            // A width of 7 shows that the drawable is the served image.
            assertEquals(7, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
