package com.fendedex;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Kept in AdUtils.AppState.mainIntent by the splash; nothing opens it yet.
 */
public class MainActivity extends AppCompatActivity {
}
