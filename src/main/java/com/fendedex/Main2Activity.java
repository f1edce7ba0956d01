package com.fendedex;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Kept in AdUtils.AppState.secondIntent by the splash; nothing opens it yet.
 */
public class Main2Activity extends AppCompatActivity {
}
