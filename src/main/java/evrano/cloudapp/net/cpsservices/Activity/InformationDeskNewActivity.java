/*
 * Shows the signed-in person's information desk entries in a list, lets them post a new entry as
 * private or public, and opens an entry's documents or fetches its voice note. Every server call
 * goes through Post with a request code, and OnResponse switches on that code. "178" fills the
 * list, "179" opens documents, and the save code clears the form and reloads the list. The person
 * and company ids read in init are sent with the list and save requests. The adapter built from
 * each list response holds the media player that onDestroy releases.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melvavan.effezzientordermodulelibrary.interfaces.Constants;

import evrano.cloudapp.net.cpsservices.Adapter.InformationDeskNewAdpater;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Entity.GetDocumentListEntity;
import evrano.cloudapp.net.cpsservices.Entity.GetInformationDeskEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * The information desk: the entries shared with the person, their documents and voice notes, and
 * a form to post a new entry.
 */
public class InformationDeskNewActivity extends AppCompatActivity implements WebService.WSResponse, InformationDeskNewAdpater.OnClickInformationDeskDownloadFile {

    private static final String TAG = InformationDeskNewActivity.class.getSimpleName();
    // ADD_SAVE_INFORMATION_DESK_URL has no code in WebURLCode.
    private static final String SAVE_INFORMATION_DESK_CODE = "190";
    private Activity CurrentActivity = this;
    /**
     * Read once from shared preferences in init; an absent key leaves an empty string, which is
     * sent as-is.
     */
    private String UserId, CompanyId;
    private RecyclerView rv_information_desk;
    private TextView txt_information_desk_no_data;
    private EditText edt_information_desk;
    private RadioGroup rg_information_desk_shared_type;
    /**
     * Replaced on every list response; onDestroy releases the media player of whichever adapter
     * this field holds at that moment.
     */
    private InformationDeskNewAdpater informationDeskNewAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_desk_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init must run before GetInformationDesk because the request reads UserId and CompanyId,
        // and UIComponent must run before it so the response finds the list and empty-state views.
        init();
        UIComponent();
        GetInformationDesk();
    }

    private void init() {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
        UserId = sharedPrefManager.GetSPDataString("personid", "");
        CompanyId = sharedPrefManager.GetSPDataString("CompanyID", "");
    }

    private void UIComponent() {
        rv_information_desk = findViewById(R.id.rv_information_desk);
        rv_information_desk.setLayoutManager(new LinearLayoutManager(CurrentActivity));
        txt_information_desk_no_data = findViewById(R.id.txt_information_desk_no_data);
        edt_information_desk = findViewById(R.id.edt_information_desk);
        rg_information_desk_shared_type = findViewById(R.id.rg_information_desk_shared_type);
        Button btn_information_desk_save = findViewById(R.id.btn_information_desk_save);
        // Each tap sends a save request; the text field is only cleared once the server reports
        // success.
        btn_information_desk_save.setOnClickListener(v -> SaveInformationDesk());
    }

    /**
     * Serializes the map to JSON with Gson and sends it to the base URL plus the given path. The
     * code is handed back to OnResponse to tell the responses apart. An exception from sending is
     * only printed.
     */
    private void Post(String url, HashMap<String, String> param, String code) {
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, Smart.GetGSON().toJson(param));
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, WebAPIConstants.URL + url, body, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetInformationDesk() {
        HashMap<String, String> param = new HashMap<>();
        param.put("personid", UserId);
        param.put("CompanyId", CompanyId);
        Post(WebAPIConstants.GET_INFORMATION_DESK_URL, param, "178");
    }

    private void SaveInformationDesk() {
        HashMap<String, String> param = new HashMap<>();
        param.put("personid", UserId);
        param.put("CompanyId", CompanyId);
        param.put("information", edt_information_desk.getText().toString());
        // The private button maps to Constants.PRIVATE; any other state, including no button
        // checked (id -1), sends PUBLIC.
        param.put("sharedtype", rg_information_desk_shared_type.getCheckedRadioButtonId() == R.id.rb_information_desk_private ? Constants.PRIVATE : Constants.PUBLIC);
        Post(WebAPIConstants.ADD_SAVE_INFORMATION_DESK_URL, param, SAVE_INFORMATION_DESK_CODE);
    }

    /**
     * Asks for the documents attached to one entry, keyed by its information id; the answer
     * arrives as code "179".
     */
    @Override
    public void OnClickAttachment(GetInformationDeskEntity.Data data) {
        HashMap<String, String> param = new HashMap<>();
        param.put(WebAPIConstants.INFORMATION_ID, data.getInformationid());
        Post(WebAPIConstants.GET_INFORMATION_DESK_DOCUMENT_LIST_URL, param, "179");
    }

    /**
     * Downloads the voice note to the file the adapter plays from, so the next tap plays it.
     */
    @Override
    public void OnClickPLayStop(GetInformationDeskEntity.Data data) {
        String url = WebAPIConstants.FILE_INFO_DESK_URL + "/" + data.getInformation();
        // The host here only gives guessFileName a URL to take the file name from the stored path,
        // so a stored note.mp3 lands at .../Melvavan/Document/note.mp3 on external storage.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Melvavan/Document/"
                + URLUtil.guessFileName("https://portal.example/" + data.getInformation(), null, null));
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(file.getName());
        request.setDestinationUri(Uri.fromFile(file));
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(CurrentActivity, R.string.landing_downloading, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the document's server URL with ACTION_VIEW, leaving it to whatever app handles that
     * link.
     */
    private void OpenDocument(GetDocumentListEntity.Data document) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WebAPIConstants.FILE_INFO_DESK_URL + "/" + document.getDocumentpath())));
    }

    @Override
    public void OnResponse(String ReqCode, String uri, String response) {
        // A response that Smart.isStringNullOrEmpty rejects is dropped without parsing or any
        // message.
        if (Smart.isStringNullOrEmpty(response)) {
            return;
        }
        // Parsing and all view updates for every request code run inside this runnable on the UI
        // thread.
        runOnUiThread(() -> {
            switch (ReqCode) {
                case "178": {
                    GetInformationDeskEntity entity = Smart.GetGSON().fromJson(response, GetInformationDeskEntity.class);
                    if (entity.statuscode) {
                        // A missing data array is treated as an empty list, so the adapter always
                        // gets a list and the no-data text shows.
                        ArrayList<GetInformationDeskEntity.Data> list = entity.getArr_data() == null ? new ArrayList<>() : entity.getArr_data();
                        informationDeskNewAdpater = new InformationDeskNewAdpater(CurrentActivity, list);
                        rv_information_desk.setAdapter(informationDeskNewAdpater);
                        txt_information_desk_no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        CustomToast.makeText(CurrentActivity, entity.getErrordata().message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                    }
                    break;
                }
                case "179": {
                    GetDocumentListEntity entity = Smart.GetGSON().fromJson(response, GetDocumentListEntity.class);
                    ArrayList<GetDocumentListEntity.Data> documents = entity.getData();
                    // A failed status, a missing list and an empty list all give the same
                    // no-documents toast.
                    if (!entity.statuscode || documents == null || documents.isEmpty()) {
                        CustomToast.makeText(CurrentActivity, getString(R.string.landing_no_documents), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                    } else if (documents.size() == 1) {
                        OpenDocument(documents.get(0));
                    } else {
                        String[] names = new String[documents.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = documents.get(i).getDocumentname();
                        }
                        new AlertDialog.Builder(CurrentActivity)
                                .setTitle(R.string.landing_documents)
                                .setItems(names, (dialog, which) -> OpenDocument(documents.get(which)))
                                .show();
                    }
                    break;
                }
                case SAVE_INFORMATION_DESK_CODE: {
                    BaseNewEntity entity = Smart.GetGSON().fromJson(response, BaseNewEntity.class);
                    if (entity.statuscode) {
                        edt_information_desk.setText("");
                        // Reloading the list after a save is how the new entry shows up; the
                        // reload comes back as code "178".
                        GetInformationDesk();
                    } else {
                        CustomToast.makeText(CurrentActivity, entity.getErrordata().message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The adapter is missing until a list response succeeds, and its player may not have been
        // created, so both are checked.
        if (informationDeskNewAdpater != null && informationDeskNewAdpater.mediaPlayer != null) {
            informationDeskNewAdpater.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
