/*
 * Speaks text through Android's TextToSpeech engine while holding transient audio focus, splitting
 * long text into chunks of at most 4000 characters. init must run first: it assigns mAudioManager
 * and mAudioFocusRequest, which speak1 and the callbacks use, and creates the engine. The engine's
 * onInit may then speak the text passed to init. speak queues chunks in speakList and starts the
 * first, and each onDone starts the next. TtsItf hears onDone only after the last chunk.
 */
package com.ht.info.manage.modle;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TtsImpl {
    private TextToSpeech tts;
    // 音频管理者
    private AudioManager mAudioManager;
    /**
     * Built in init. Every abandon call passes this same object, since focus is released by the
     * request it was granted to.
     */
    private AudioFocusRequest mAudioFocusRequest;
    /**
     * Index 0 is always the next chunk to speak, because each chunk is removed as it starts.
     */
    private List<String> speakList = new ArrayList<>(); //待播放文本
    private TtsItf mTtsItf;
    private Context mContext;
    public TtsImpl(Context context){
        this.mContext = context;
    }

    public void setTtsItf(TtsItf ttsItf) {
        mTtsItf = ttsItf;
    }

    public interface TtsItf{
        void onStart(String utteranceId);
        void onDone(String utteranceId);
        void onError(String utteranceId, int errorCode);
    }

    /**
     * 初始化TTS
     * @param speakStr：播放的字段
     */
    public void init(final String speakStr){
        //注册音频焦点监听器，处理TTS播放的中断
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Asks for transient focus. Delayed gain is accepted, but speak1 speaks only when the
        // request returns GRANTED at once, so a delayed grant starts no speech.
        mAudioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setOnAudioFocusChangeListener(focusChange -> {
                    switch(focusChange){
                        // A short interruption or ducking stops speech rather than lowering it,
                        // and gives focus back. stop reports no done, so the chunks left in
                        // speakList stay unplayed until the next speak clears them.
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            if(tts != null)
                                tts.stop();
                            mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                            break;
                        // Permanent loss does the same and also shows a toast.
                        case AudioManager.AUDIOFOCUS_LOSS:
                            ToastUtils.showShort("播放失败！");
                            if(tts != null){
                                tts.stop();
                            }
                            mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                            break;
                    }
                })
                .setAcceptsDelayedFocusGain(true)
                .setWillPauseWhenDucked(true)
                .build();


        // tts may be null inside onInit if shutDown ran before the engine connected, hence the
        // check below.
        tts = new TextToSpeech(mContext.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    if(tts == null){
                        return;
                    }
                    int result = tts.setLanguage(Locale.CHINA);
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as supported. Any other
                    // result shows a toast, and speech is still attempted.
                    if(result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE){
                        ToastUtils.showShort("TTS不支持中文");
                    }
                    // A null speakStr only prepares the engine, and the words come from a later
                    // speak call.
                    if(speakStr != null)
                        speak1(speakStr);
                }
            }
        });


        tts.setSpeechRate(0.9f);
        tts.setPitch(1.0f);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if(mTtsItf != null)
                    mTtsItf.onStart(utteranceId);

            }

            @Override
            public void onDone(String utteranceId) {
                // Focus is released after every chunk and requested again by speak1 for the next
                // one.
                mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                // This runs on the engine's thread; speak fills speakList on the caller's, so
                // both hold this TtsImpl while they use it.
                synchronized (TtsImpl.this) {
                    if(speakList.size()>0){
                        speak1(speakList.get(0));
                        speakList.remove(0);
                    }else if(mTtsItf != null)
                        mTtsItf.onDone(utteranceId);
                }

            }

            @Override
            public void onError(String utteranceId) {

            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                // An error drops focus but leaves the remaining chunks in speakList. No further
                // chunk is spoken until speak starts over.
                mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                if(mTtsItf != null)
                    mTtsItf.onError(utteranceId,errorCode);
            }
        });

    }

    /**
     * 播放
     * @param speakStr
     */
    public synchronized void speak(final String speakStr){
        // Any chunks still waiting from an earlier speak are dropped.
        speakList.clear();

        // speakStr must not be null. Example: 9500 characters give divisions = 2, so the loop adds
        // [0,4000), [4000,8000) and the 1500-character substring(8000). At exactly 8000, the last
        // entry is the empty substring(8000).
        int len=speakStr.length();
        if(len <= 4000){  // 字数不超过4000
            speakList.add(speakStr);
        }else{  // 字数大于4000，分段播放
            int divisions = len / 4000;
            for (int i = 0; i < (divisions + 1); i++) {
                if (i == divisions) {
                    speakList.add(speakStr.substring(i * 4000));
                } else {
                    speakList.add(speakStr.substring(i * 4000, (i + 1) * 4000));
                }
            }
        }
        speak1(speakList.get(0));
        speakList.remove(0);
    }

    /**
     * Speaks one chunk with QUEUE_FLUSH, which replaces anything the engine still has queued.
     * Every chunk uses the app name as its utterance id, so TtsItf cannot tell chunks apart by id.
     */
    public void speak1(final String speakStr){
        if (mAudioManager.requestAudioFocus(mAudioFocusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if(tts != null)
                tts.speak(speakStr, TextToSpeech.QUEUE_FLUSH, null, mContext.getString(R.string.app_name));
            else {
                // init builds a new request, which the new engine asks with, so the focus just
                // granted to this one is given back.
                mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                init(speakStr);
            }
        }else{
            // A refused request shows a toast and speaks nothing.
            ToastUtils.showShort("资源被占用！");
        }
    }
    /**
     * The listener is cleared after shutdown. A later speak1 rebuilds the engine through init.
     * Stopped speech reports neither done nor error, so its audio focus is released here.
     */
    public void shutDown(){
        if(tts != null){
            tts.stop();
            tts.shutdown();
            tts.setOnUtteranceProgressListener(null);
            tts=null;
            mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
        }
    }
    private boolean ismServiceConnectionUsable(TextToSpeech tts){
        if(tts == null)
            return false;
        Field[] fields = tts.getClass().getDeclaredFields();
        boolean isUsable=true;

        for(int i=0;i<fields.length;i++){
            fields[i].setAccessible(true);
            if(TextUtils.equals("mConnectingServiceConnection",fields[i].getName()) && TextUtils.equals("android.speech.tts.TextToSpeech$Connection", fields[i].getType().getName())){
                try {
                    if(fields[i].get(tts)==null){
                        isUsable=false;
                        LogUtils.e("*******反射判断 TTS -> mServiceConnection == null*******");
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isUsable;
    }
}
