/*
 * Downloads a PDF named by the "url" extra into the app's private Download folder and then shows
 * it in a PDFView, with an optional share button on the title bar. onCreate reads the extras,
 * prepares a loading dialog and starts the download; the OkHttp callback writes the body to disk
 * on a background thread and posts back to the main thread, where the dialog is closed and either
 * the saved file is rendered or an error toast is shown. The ret flag carries the outcome from the
 * worker thread to that posted runnable. When pageType equals SHOULD_KNOW, share fields from the
 * intent feed the title-bar click handler.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.http.okhttp3.Okhttp3Processor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WeiTouActivity extends BaseTitleActivity  implements OnPageChangeListener, OnLoadCompleteListener,OnPageErrorListener {

    private String mPDFUrl = "";
    private String mTitle = "";
    private PDFView mPDFView ;
    private LoadingDialog mLoadingDialog;
    private String mBaseDownloadPath = "";
    private String mFilename = "test.pdf";
    private int pageNumber = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int ret = 0;//下载的状态。 0 失败  1 成功

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // The title is read before super.onCreate so getTitleName already returns it from that
        // point on.
        String title = intent.getStringExtra("title");
        if(title!=null){
            mTitle = title;
        }
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setLoadingText("数据加载中...");
        mLoadingDialog.setInterceptBack(false);
        mLoadingDialog.setSize(52);
        // Files land in the app's files directory under Download; the folder is created on the
        // first download.
        mBaseDownloadPath = this.getFilesDir().getAbsolutePath() + "/Download";
        if (url == null || "".equals(url)){
            MyToast.show("PDF链接为空或者格式错误");
        }else {
            this.mPDFUrl = url;
            // Everything after the last slash becomes the file name, e.g. .../docs/plan.pdf gives
            // plan.pdf; a URL with no slash is used whole, because lastIndexOf returns -1 and the
            // substring starts at 0.
            this.mFilename = url.substring(url.lastIndexOf("/") + 1);
            beginDownloadPDF();
        }
        // Only pageType 18 (SHOULD_KNOW) loads the share fields and shows the share icon; for
        // other types the fields keep their empty defaults.
        mPageType = getIntent().getIntExtra("pageType", 0);
        if (mPageType == SHOULD_KNOW){
            mShareUrl = getIntent().getStringExtra("shareUrl");
            mShareTitle = getIntent().getStringExtra("shareTitle");
            mShareDes = getIntent().getStringExtra("shareDes");
            mSharePic = getIntent().getStringExtra("sharePic");
            setImgRight(true, R.drawable.bt_share);
        }
    }

    private void beginDownloadPDF(){
        mLoadingDialog.show();
        // A new client is built for each download, and the Connection: close header asks the
        // server to close the connection after this response.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(mPDFUrl).addHeader("Connection", "close").build();
        Okhttp3Processor.newCall(mOkHttpClient,request).enqueue(new Callback() {
              @Override
              public void onFailure(Call call, final IOException e) {
                  // OkHttp calls back on a background thread, so UI work such as dismissing the
                  // dialog and toasting is posted to the main-looper handler.
                  mHandler.post(new Runnable() {
                      @Override
                      public void run() {
                          ThreadProcessor.threadStart();
                          mLoadingDialog.dismiss();
                          MyToast.show(UIUtils.getString(R.string.network_error_text));
                          ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                      }
                  });

                  e.printStackTrace();
              }

              @Override
              public void onResponse(Call call, final Response response) throws IOException {
                  InputStream inputStream = null;
                  FileOutputStream fileOutputStream = null;
                  try {
                      // A non-2xx status closes the body and throws; the catch below swallows it,
                      // so ret stays 0 and the posted runnable shows the failure toast.
                      if (!response.isSuccessful()) {
                          response.body().close();
                          throw new IOException("Unexpected code " + response.code());
                      }
                      String filePath = mBaseDownloadPath + "/" + mFilename;
                      File file = new File(filePath);
                      if(!file.getParentFile().exists()){
                          file.getParentFile().mkdirs();
                      }
                      // Any earlier copy with the same name is deleted and recreated, so a repeat
                      // download replaces the file rather than appending to it.
                      if(file.exists()){
                          file.delete();
                      }
                      file.createNewFile();
                      fileOutputStream = new FileOutputStream(file);
                      inputStream = response.body().byteStream();
                      response.body().contentLength();

                      // Copies the body in 8 KB chunks until read returns -1 at end of stream.
                      byte[] buffer = new byte[8192];
                      int len = 0;
                      while ((len = inputStream.read(buffer,0,buffer.length)) != -1) {
                          fileOutputStream.write(buffer, 0, len);
                      }
                      fileOutputStream.flush();
                      // ret becomes 1 only after every byte has been written and flushed; any
                      // exception before this leaves it at 0.
                      ret = 1;
                  } catch (Exception e) {
                      e.printStackTrace();
                  } finally {
                      // Close failures are ignored so one stream failing to close does not stop
                      // the other from being closed.
                      if (inputStream!=null){
                          try {
                              inputStream.close();
                          } catch (IOException e) {
                          }
                      }
                      if (fileOutputStream !=null){
                          try {
                              fileOutputStream.close();
                          } catch (IOException e) {
                          }
                      }
                  }
                  mHandler.post(new Runnable() {
                      @Override
                      public void run() {
                          ThreadProcessor.threadStart();
                          mLoadingDialog.dismiss();
                          if (ret == 1) {
                              loadPDFFromFile();
                              // Resetting ret after a successful load means a later download
                              // starts again from the failure state.
                              ret = 0;
                          }else {
                              MyToast.show("数据加载失败。");
                          }
                          ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                      }
                  });
              }
          }
        );
    }

    private void loadPDFFromFile() {
        // Reads the same path the download wrote, so mBaseDownloadPath and mFilename must not
        // change between the two.
        File pdfFile = new File(mBaseDownloadPath + "/" + mFilename);

           // Opens at pageNumber (0, the first page), fits each page to the view width with 1
           // spacing between pages, and reports page changes, load completion and page errors back
           // to this activity.
           mPDFView.fromFile(pdfFile).defaultPage(pageNumber)
                .onPageChange(this).enableAnnotationRendering(true)
                .onLoad(this).scrollHandle(new DefaultScrollHandle(this))
                .spacing(1).onPageError(this)
                .pageFitPolicy(FitPolicy.WIDTH)
                .enableSwipe(true).load();
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight,TextView tvRight, ImageView ivRight){
        super.initTitleBarRight(llRight,tvRight, ivRight);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/WeiTouActivity$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // With mShareType empty or "1" the share dialog opens with the title, description,
                // link and image read in onCreate; any other value makes the tap do nothing.
                if (TextUtils.isEmpty(mShareType) || "1".equals(mShareType)){
                    ShareUtils.showShareWeixin(WeiTouActivity.this,"",mShareTitle, mShareDes, mShareUrl, mSharePic, null);
                }
            }
        });
    }

    @Override
    protected String getTitleName() {
        return mTitle;
    }

    @Override
    protected void initBodyView(View view) {
        mPDFView = (PDFView) findViewById(R.id.pdfView);

    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_wei_tou;
    }


    /**
     * Required by OnLoadCompleteListener; the page count is not used.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    // 分享
    private final int SHOULD_KNOW = 18;
    private int mPageType = 0;
    /**
     * These share fields start as empty strings and are filled only in the SHOULD_KNOW branch of
     * onCreate.
     */
    private String mShareType = "", mShareUrl = "", mShareTitle = "", mShareDes = "", mSharePic = "";

}
