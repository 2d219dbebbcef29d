/*
 * Robolectric tests that start MainActivity and check four things: the video grid its fragment
 * shows, that recreation does not add a second fragment, how the fragment caches looked-up views,
 * and that tapping an item opens SimplePlayer with that video. items() flattens the grid's rows
 * into one list of item views in adapter order, and bounds() gives window coordinates, so layout
 * can be checked by position.
 */
package com.cytalia.nongch.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import com.cytalia.nongch.R
import com.cytalia.nongch.activty.MainActivity
import com.cytalia.nongch.activty.SimplePlayer
import com.cytalia.nongch.adapter.VideoAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoTeachingFragmentTest {
    /**
     * JUnit builds a fresh test instance per test method, so each test gets its own started
     * MainActivity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun fragment() =
        controller.get().fragmentManager.findFragmentById(android.R.id.content) as VideoTeachingFragment

    private fun adapter() = (fragment().getCachedView(R.id.list) as RecyclerView).adapter as VideoAdapter

    private fun items(): List<View> {
        // The list's first child holds one row view per grid line, so walking rows then cells
        // gives items in adapter order.
        val rows = (fragment().getCachedView(R.id.list) as ViewGroup).getChildAt(0) as ViewGroup
        return (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
    }

    /**
     * Returns left, top, right and bottom in window coordinates.
     */
    private fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { (x, y) -> listOf(x, y, x + view.width, y + view.height) }

    @Test
    fun showsTheVideoGrid() {
        assertEquals("视频教学", (fragment().getCachedView(R.id.id_top_bar) as TextView).text)
        val items = items()
        // Needs exactly 22 item views, each showing the title of the adapter item at the same
        // position.
        assertEquals((0 until 22).map { adapter().getItem(it).title }, items.map { (it as TextView).text.toString() })
        assertEquals("到了庭院种植蔬菜的时间了，赶快打理一下小菜园，最好上这种肥料", adapter().getItem(0).title)
        assertEquals("这种家家都少不了的调味性蔬菜这样种植管理常吃常有！", adapter().getItem(21).title)
        val (first, second, third) = items.take(3).map { bounds(it) }
        val list = bounds(fragment().getCachedView(R.id.list)!!)
        // The first item has no left or top offset, so it sits at the list's top-left corner.
        assertEquals(list.take(2), first.take(2))
        assertEquals(first[2] - first[0], second[2] - second[0])
        // The second item shares the first one's top, starts 14 after the first one's right edge,
        // and ends at the list's right edge.
        assertEquals(listOf(first[1], first[2] + 14, list[2]), listOf(second[1], second[0], second[2]))
        // The third item starts a new row under the first, 14 below its bottom, so the grid has
        // two columns.
        assertEquals(listOf(first[0], first[3] + 14), third.take(2))
        assertEquals(second[0], bounds(items[3])[0])
    }

    @Test
    fun addsTheFragmentOnceWhenRecreated() {
        // recreate passes saved state, so onCreate skips its add; a single child shows the
        // restored fragment was not doubled.
        controller.recreate()
        assertEquals(1, controller.get().findViewById<ViewGroup>(android.R.id.content)!!.childCount)
    }

    @Test
    fun cachesOnlyFoundViewsUntilTheViewIsDestroyed() {
        // A fragment that never created a view returns null.
        assertNull(VideoTeachingFragment().getCachedView(R.id.list))
        val fragment = fragment()
        // A miss returns null without being remembered, since the view added next is then found.
        assertNull(fragment.getCachedView(android.R.id.text1))
        val added = TextView(controller.get()).apply { id = android.R.id.text1 }
        (fragment.view as ViewGroup).addView(added)
        assertSame(added, fragment.getCachedView(android.R.id.text1))
        // Detaching and attaching rebuild the view, so the cache must give the new list, not the
        // one from the destroyed view.
        controller.get().fragmentManager.beginTransaction().detach(fragment).commitNow()
        controller.get().fragmentManager.beginTransaction().attach(fragment).commitNow()
        assertSame(fragment.view!!.findViewById<View>(R.id.list), fragment.getCachedView(R.id.list))
    }

    @Test
    fun tappingAVideoPlaysItInSimplePlayer() {
        val video = adapter().getItem(3)
        items()[3].performClick()
        // Robolectric records the started intent instead of launching it, so the test launches the
        // player from it.
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SimplePlayer::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(SimplePlayer::class.java, intent).setup().get()
        assertEquals(video.title, player.title)
        val videoView = shadowOf(player).contentView as VideoView
        assertEquals(video.path, shadowOf(videoView).videoPath)
        // START shows onCreate called start on the VideoView.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(videoView).currentVideoState)
    }
}
