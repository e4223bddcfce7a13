/*
 * Listens for system volume-change broadcasts and reports the music stream's volume to one
 * listener. The AudioManager and the listener are static, so the latest constructor and the latest
 * startListening call apply to every instance, and the static VolumeReceiver reads them through
 * the getters. startListening registers a new receiver on the stored context. stopListening
 * unregisters it and clears both the receiver and the listener.
 */
package app.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class VolumeMonitor {
    public static AudioManager audioManager;
    public static VolumeListener volumeListener;
    public VolumeReceiver receiver;
    public Context context;

    public VolumeMonitor(Context context){
        this.context=context;
        // Overwrites the shared static AudioManager each time a monitor is constructed.
        audioManager=(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioManager getAudioManager(){
        return audioManager;
    }

    public static VolumeListener getVolumeListener(){
        return volumeListener;
    }

    public void startListening(VolumeListener listener){
        volumeListener=listener;
        receiver=new VolumeReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        if (receiver != null){
            context.registerReceiver(receiver, intentFilter);
        }
    }
    public void stopListening(){
        if (receiver != null){
            context.unregisterReceiver(receiver);
            receiver=null;
            volumeListener=null;
        }
    }

    public interface VolumeListener{
        void onVolumeChanged(int volume);
    }

    public static class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()!="android.media.VOLUME_CHANGED_ACTION") return;
            // Only music-stream changes pass this check; other streams, and intents without the
            // extra (which default to -1), are ignored.
            if(intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)!=AudioManager.STREAM_MUSIC) return;
            int currentVolume=VolumeMonitor.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
            VolumeListener tempListener=VolumeMonitor.getVolumeListener();
            // A volume of 0 is never reported, so muting produces no callback, and once
            // stopListening has cleared the listener, broadcasts are dropped.
            if(tempListener!=null&&currentVolume>0) tempListener.onVolumeChanged(currentVolume);
        }
    }
}
