/*
 * Shows the distributors for a state and city chosen by the calling screen, lets the user filter
 * them by typing, and hands the tapped distributor back to the caller as a result. onCreate calls
 * init, which reads the stored client and company ids and the intent extras. It then calls
 * UIComponent, which wires the search box and list and posts the request tagged "136". OnResponse
 * parses the JSON reply with Gson and, on the UI thread, fills both list fields and a new adapter.
 * Typing filters from the backup list, and tapping an item finishes with RESULT_OK.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.DistributorListAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.CustomEditText;
import evrano.cloudapp.net.cpsservices.Entity.DistributorListEntity;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Serves as its own callback for the search box's drawable taps, web service replies and list item
 * taps.
 */
public class DistributorListActivity extends AppCompatActivity implements CustomEditText.DrawableClickListener,
		WebService.WSResponse, DistributorListAdapter.OnDistributorClick {

	private static final String TAG = SearchProductActivity.class.getSimpleName();

	/**
	 * Context passed to the preferences, adapters, web service call and toast.
	 */
	private final Activity CurrentActivity = this;

	private String ClientId;
	private String CompanyId;
	/**
	 * Stay 0 when the intent has no extras, and are sent as strings in the request.
	 */
	private int StateId, CitytId;

	private CustomEditText distributor_list_edt_search;
	private RecyclerView rv_distributor_list;
	/**
	 * arr_distributor_list feeds the adapter, while arr_distributor_list_back_up keeps the full
	 * server list that filtering and clearing start from.
	 */
	private ArrayList<DistributorListEntity.Data> arr_distributor_list, arr_distributor_list_back_up;
	private DistributorListAdapter distributorListAdapter;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping the context lets the ViewPump interceptors, such as the Calligraphy default
		// font, apply to views this activity inflates.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_distributor_list);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// Keeps the keyboard closed on launch even though the search box is on screen.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// init must run first, because UIComponent sends the request using ClientId, CompanyId,
		// StateId and CitytId.
		init();
		UIComponent();
	}

	private void init() {
		// Sets the app-wide default font path, which affects views inflated after this call.
		ViewPump.init(ViewPump.builder()
				.addInterceptor(new CalligraphyInterceptor(
						new CalligraphyConfig.Builder()
								.setDefaultFontPath("fonts/Roboto-Regular.ttf")
								.setFontAttrId(R.attr.fontPath)
								.build()))
				.build());

		SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
		ClientId = sharedPrefManager.GetSPDataString("clientid", "");
		CompanyId = sharedPrefManager.GetSPDataString("CompanyID", "");

		StateId = 0;
		CitytId = 0;

		// getInt returns 0 for a missing key, so absent extras also leave 0.
		if (getIntent().getExtras() != null) {
			StateId = getIntent().getExtras().getInt("state_id");
			CitytId = getIntent().getExtras().getInt("city_id");
		}

		// Empty lists let the filter run over nothing before the response arrives, rather than
		// hitting null.
		arr_distributor_list = new ArrayList<>();
		arr_distributor_list_back_up = new ArrayList<>();
	}

	private void UIComponent() {

		distributor_list_edt_search = findViewById(R.id.distributor_list_edt_search);
		distributor_list_edt_search.setDrawableClickListener(this);
		distributor_list_edt_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Non-empty text shows the clear icon on the right, which
				// onClick(DrawablePosition) treats as the clear button.
				if (charSequence.length() > 0) {
					distributor_list_edt_search.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_search,
							0, R.drawable.ic_action_clear, 0);

					ArrayList<DistributorListEntity.Data> tmp = new ArrayList<>();

					/**
					 * Add Filter Item According to Search
					 */
					for (DistributorListEntity.Data data : arr_distributor_list) {
						// Matching is a case-insensitive substring test on name or address, so
						// "nor" matches "North Depot" or an address containing "NOR".
						if (data.getDistributorname().toLowerCase().contains(charSequence.toString().toLowerCase())
								|| data.getAddress().toLowerCase().contains(charSequence.toString().toLowerCase())) {
							tmp.add(data);
						}
					}

					// The filtered list sits in the field only while the adapter is built.
					arr_distributor_list = tmp;

					distributorListAdapter = new DistributorListAdapter(CurrentActivity, arr_distributor_list);
					rv_distributor_list.setAdapter(distributorListAdapter);
					distributorListAdapter.notifyDataSetChanged();

					// Restoring the backup means every keystroke filters the full list. Deleting a
					// character therefore widens the results again instead of searching the
					// previous matches.
					arr_distributor_list = arr_distributor_list_back_up;
				} else {
					// Empty text removes the clear icon and shows the full list.
					distributor_list_edt_search.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_search,
							0, 0, 0);

					arr_distributor_list = arr_distributor_list_back_up;
					distributorListAdapter = new DistributorListAdapter(CurrentActivity, arr_distributor_list);
					rv_distributor_list.setAdapter(distributorListAdapter);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		rv_distributor_list = findViewById(R.id.rv_distributor_list);
		rv_distributor_list.setHasFixedSize(true);

		LinearLayoutManager llm = new LinearLayoutManager(CurrentActivity);
		llm.setOrientation(RecyclerView.VERTICAL);
		rv_distributor_list.setLayoutManager(llm);

		// The request is sent once each time the activity is created.
		GetDistributorList(StateId, CitytId);
	}

	@Override
	public void onClick(DrawablePosition target) {

		switch (target) {
			// setText("") also fires the watcher's empty-text branch, so the full list is rebuilt
			// there as well.
			case RIGHT:
				// Clear the search and show the full list again
				distributor_list_edt_search.setText("");

				arr_distributor_list = arr_distributor_list_back_up;

				distributorListAdapter = new DistributorListAdapter(CurrentActivity, arr_distributor_list);
				rv_distributor_list.setAdapter(distributorListAdapter);
				distributorListAdapter.notifyDataSetChanged();
				break;

			default:
				break;
		}
	}

	private void GetDistributorList(int stateId, int cityId) {

		// ClientId and CompanyId are "" if nothing was stored in preferences.
		Map<String, Object> jsonMap = new HashMap<>();
		jsonMap.put("userid", ClientId);
		jsonMap.put("companyid", CompanyId);
		jsonMap.put("stateid", String.valueOf(stateId));
		jsonMap.put("cityid", String.valueOf(cityId));

		JSONObject jsonInfo = new JSONObject(jsonMap);

		RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonInfo.toString());
		try {
			// The id "136" is passed back to OnResponse, which picks its branch by it. If an
			// IOException is thrown, it is only printed and the list stays empty.
			WebService.FetchDataProgressDialog(CurrentActivity,
					"https://crm.example/CardioWebApi/api/Mitsu/GetDistributorList/DeviceType=Android",
					body, "136");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void OnResponse(String id, String url, String result) {

		switch (id) {
			case "136":
				try {
					// A null or empty reply is ignored, and the list is left as it was.
					if (!Smart.isStringNullOrEmpty(result)) {
						final DistributorListEntity distributorListEntity = Smart.GetGSON()
								.fromJson(result, DistributorListEntity.class);
						// View changes are posted to the main thread because RecyclerView must be
						// updated there.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// When statuscode is false, the server's error message is shown as
								// a toast and the lists are left unchanged.
								if (distributorListEntity.statuscode) {
									arr_distributor_list = distributorListEntity.getArr_data();
									// The backup field is filled too, so later filtering and
									// clearing have the full list to start from.
									arr_distributor_list_back_up = distributorListEntity.getArr_data();

									distributorListAdapter = new DistributorListAdapter(CurrentActivity, arr_distributor_list);
									rv_distributor_list.setAdapter(distributorListAdapter);
									distributorListAdapter.notifyDataSetChanged();
								} else {
									CustomToast.makeText(CurrentActivity, distributorListEntity.errordata.message,
											1, CustomToast.ERROR).show();
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	public void onClick(DistributorListEntity.Data data) {
		// The caller reads the chosen distributor from the "distributor_data" extra of this result
		// intent.
		Intent intent = new Intent();
		intent.putExtra("distributor_data", data);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
