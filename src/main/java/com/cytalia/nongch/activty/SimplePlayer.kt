/*
 * Plays one video full screen. playVideo puts a title and a path into the Intent extras. onCreate
 * reads them back, sets the window title, and gives the path to a VideoView that has playback
 * controls and starts at once.
 */
package com.cytalia.nongch.activty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView

class SimplePlayer : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setMediaController(MediaController(this))
        videoView.setVideoPath(intent.getStringExtra("path"))
        videoView.start()
    }

    companion object {
        fun playVideo(context: Context, title: String, path: String) {
            context.startActivity(Intent(context, SimplePlayer::class.java).putExtra("title", title).putExtra("path", path))
        }
    }
}
