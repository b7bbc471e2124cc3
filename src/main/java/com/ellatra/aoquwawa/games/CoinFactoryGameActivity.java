package com.ellatra.aoquwawa.games;

/**
 * The room screen for classify 12 (coin machines), opened with the same extras as a doll room.
 */
public class CoinFactoryGameActivity extends WawaGameActivity {
}
