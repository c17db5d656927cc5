/*
 * Binds an array of YouTube video ids to RecyclerView rows, with one player view for each created
 * row. onCreateViewHolder inflates the player view and registers it with the Lifecycle passed in.
 * The holder's constructor adds a listener whose onReady keeps the player and cues whatever id the
 * holder holds at that moment. Each bind goes through cueVideo, which records the id and cues it
 * at once only when the player is already known, so a bind that comes before readiness is not
 * lost.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * One YouTube player per video id. Each player follows the given Lifecycle, so it pauses and is
 * released with the screen, and cues its row's video once it is ready.
 */
public class VideoAdapterRecycler extends RecyclerView.Adapter<VideoAdapterRecycler.MyViewHolder> {

    private String[] videoIds;
    private Lifecycle lifecycle;

    public VideoAdapterRecycler(String[] videoIds, Lifecycle lifecycle) {
        this.videoIds = videoIds;
        this.lifecycle = lifecycle;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of video_item to be a YouTubePlayerView; any other root fails
        // here with a ClassCastException.
        YouTubePlayerView playerView = (YouTubePlayerView) LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        // Only newly created holders are registered. Recycled holders reach onBindViewHolder
        // without adding another observer.
        lifecycle.addObserver(playerView);
        return new MyViewHolder(playerView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Positions run from 0 to videoIds.length - 1 because getItemCount returns the array
        // length.
        holder.cueVideo(videoIds[position]);
    }

    @Override
    public int getItemCount() {
        return videoIds.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        YouTubePlayerView playerView;
        YouTubePlayer player;
        String videoId;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            playerView = (YouTubePlayerView) itemView;
            playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    player = youTubePlayer;
                    // If a recycled holder is rebound several times before it is ready, only the
                    // last id is cued, since each bind overwrites videoId.
                    player.cueVideo(videoId, 0);
                }
            });
        }

        /** Until the player is ready the id only waits here; onReady cues it. */
        void cueVideo(String id) {
            videoId = id;
            if (player != null) {
                player.cueVideo(id, 0);
            }
        }
    }
}
