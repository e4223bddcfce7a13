// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The kit's error view ErrorModalState(onRetry) and loading view
// LoadingModalState(); they take the space of their content and draw nothing of their own.
package com.valtatix.appkit.ui.components.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ErrorModalState(onRetry: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth())
}

@Composable
fun LoadingModalState() {
    Box(modifier = Modifier.fillMaxWidth())
}
