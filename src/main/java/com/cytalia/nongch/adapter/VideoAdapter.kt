/*
 * Binds each VideoEntity to one item_video row, writing only its title into the view with id
 * title; the path is not shown.
 */
package com.cytalia.nongch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cytalia.nongch.R
import com.cytalia.nongch.entity.VideoEntity

class VideoAdapter : BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.item_video) {
    override fun convert(holder: BaseViewHolder, item: VideoEntity) {
        holder.setText(R.id.title, item.title)
    }
}
