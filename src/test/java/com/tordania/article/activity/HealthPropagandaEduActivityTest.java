/*
 * Opens the education video screen with type 1. It checks that the most played video fills the top
 * card and that the other two videos fill the list with their play counts. A tap on the card must
 * then hand the video file to an external player.
 */
package com.tordania.article.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.article.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The most watched video on the card, the others listed with their play counts; a tap plays it. */
@RunWith(RobolectricTestRunner.class)
public class HealthPropagandaEduActivityTest {

    @Test
    public void hotVideoThenTheOthersAndPlay() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        HealthPropagandaEduActivity activity = Robolectric.buildActivity(HealthPropagandaEduActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        TextView hotTitle = activity.findViewById(R.id.tv_hot_title);
        // Videos load asynchronously; a non-empty hot title means the data has arrived.
        waitUntil("the videos", () -> hotTitle.getText().length() > 0);
        assertEquals("正确测量血压的方法", hotTitle.getText().toString());
        assertEquals("播放2310次", ((TextView) activity.findViewById(R.id.tv_hot_views)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Laying out the list makes it create view holders, so position 1 can be read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView views = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_views);
        assertEquals("播放860次", views.getText().toString());

        activity.findViewById(R.id.cv_hot_video).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The tap starts a generic ACTION_VIEW with a video MIME type, so any installed player can
        // take it; the data is the file URL of the hot video.
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals("https://api.example:9000/fileapi/v1/files/edu-v03.mp4", play.getDataString());
    }
}
