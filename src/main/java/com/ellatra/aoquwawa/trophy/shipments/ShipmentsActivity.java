package com.ellatra.aoquwawa.trophy.shipments;

import android.support.v7.app.AppCompatActivity;

public class ShipmentsActivity extends AppCompatActivity {
}
