/*
 * Loads an OTA image file on a private background thread and turns its bytes into an OtaHeader.
 * handleHexFile queues a message that carries the file onto a handler bound to that thread. The
 * handler opens the file, reading names ending in ".bin" directly and every other name through
 * HexInputStream, copies the stream into one array, parses it, and reports the size, the header
 * and any error name to the listener. The listener is called on the background thread, not on the
 * caller's thread. clearHandlerMessage stops that thread, and queued work stops with it.
 */
package com.calrovia.android.bluetooth.core.business.ota;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.calrovia.android.bluetooth.core.business.log.BleDebugLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 *  bin 文件直接读取
*   hex文件 转成bin文件 再读取文件的基本信息
 **/
public class UpgradeFileProcessor {

    /**
     * Tag stored in Message.arg1; handleMessage acts only when arg1 holds this value and ignores
     * every other value.
     */
    private static final int  MSG_PROCESSOR_HEX_FILE =1;

    private static final int  MSG_PROCESSOR_BIN_FILE = 2;

    private HandlerThread  fileProcessorThread;

    private Handler  fileProcessor;

    private File  mImageFile ;

    /**
     * Written on the background thread by each successful parse, then passed to the listener.
     */
    private OtaHeader filePacket ;

    private OnUpgradeFileProcessorListener mFileProcessorListener;

    public UpgradeFileProcessor(OnUpgradeFileProcessorListener listener) {

        this.mFileProcessorListener = listener;
        this.fileProcessorThread = new HandlerThread("UpgradeFileProcessor");
        // The thread must be started before getLooper() is called, because getLooper() waits for
        // the started thread to create its looper; the handler built on that looper runs every
        // message on this thread.
        this.fileProcessorThread.start();
        this.fileProcessor = new HexFileProcessor(fileProcessorThread.getLooper());
    }

    /**
     * The file travels with its message and is read only when the message runs, so each queued
     * message reads its own file.
     */
    public void  handleHexFile(File file){

        // Records the last file passed in; the handler itself reads the file from message.obj.
        this.mImageFile = file;
        Message message = this.fileProcessor.obtainMessage();
        message.arg1 = MSG_PROCESSOR_HEX_FILE;
        message.obj = file;
        this.fileProcessor.sendMessage(message);
    }


    public void clearHandlerMessage(){

        if(fileProcessorThread != null){
            BleDebugLogger.printMessage(this,"clear up handler thread caching on file processer handler,now....",Log.DEBUG);
            // quitSafely lets messages that are already due finish and then ends the looper;
            // messages sent after that are dropped, so this instance cannot process files again.
            fileProcessorThread.quitSafely();
        }

    }

    //处理文件
    private class HexFileProcessor extends Handler{

        public HexFileProcessor(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            if(msg.arg1 == UpgradeFileProcessor.MSG_PROCESSOR_HEX_FILE){

                // 源文件大小
                InputStream inputStream = null;
                int inputStreamSize = 0;
                String errorMsg = null;
                File imageFile = (File) msg.obj;
                try {
                    //兼容Bin文件、Hex文件
                    if (imageFile.getName().endsWith(".bin"))
                    {
                        inputStream = new FileInputStream(imageFile);
                    }else {
                        inputStream = new HexInputStream(new FileInputStream(imageFile), 4096);
                    }

                    // The array is sized from what available() reports right after the stream is
                    // opened.
                    inputStreamSize = inputStream.available();
                    byte[] byteBuffer = new byte[inputStreamSize];

                    int offset = 0;
                    byte[] temp = new byte[1024];
                    int size = 0;
                    // Reads in 1024-byte chunks until read returns -1; for example, a 2500-byte
                    // file arrives as 1024, 1024 and 452 bytes, which leaves offset at 2500.
                    while ((size = inputStream.read(temp)) > 0) {
                        System.arraycopy(temp, 0, byteBuffer, offset, size);
                        offset += size;
                    }
                    filePacket = new OtaHeader(byteBuffer);
                }catch (Exception e){
                    e.printStackTrace();
                    if(e.getClass()!=null){
                        errorMsg = e.getClass().getName();
                    }
                    if(mFileProcessorListener!=null){
                        // On failure the listener gets the size measured so far (0 if opening
                        // failed), a null header and the exception's class name.
                        mFileProcessorListener.onFileProcessorResults(inputStreamSize,null,errorMsg);
                    }
                    return;
                }finally {
                    // Runs on both paths, including after the early return in the catch block.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                //解析结果
                if(mFileProcessorListener!=null){
                    mFileProcessorListener.onFileProcessorResults(inputStreamSize,filePacket,null);
                }
            }
        }
    }
}
