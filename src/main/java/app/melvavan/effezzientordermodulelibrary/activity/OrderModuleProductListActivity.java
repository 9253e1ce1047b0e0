package app.melvavan.effezzientordermodulelibrary.activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: replaced by its job's issue.
public class OrderModuleProductListActivity extends AppCompatActivity {
}
