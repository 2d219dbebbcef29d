/*
 * Shows the video list: on first creation it adds one VideoTeachingFragment to the content area,
 * and after recreation the framework restores it.
 */
package com.cytalia.nongch.activty

import android.app.Activity
import android.os.Bundle
import com.cytalia.nongch.fragment.VideoTeachingFragment

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(android.R.id.content, VideoTeachingFragment()).commit()
        }
    }
}
