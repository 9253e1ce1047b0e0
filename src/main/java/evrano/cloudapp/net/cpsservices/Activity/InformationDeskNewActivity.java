package evrano.cloudapp.net.cpsservices.Activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: replaced by its job's issue.
public class InformationDeskNewActivity extends AppCompatActivity {
}
