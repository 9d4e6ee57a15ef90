/*
 * Calls NetworkClient.profile.whoAmI inside a LoadViewModel, with the spinner and the retry view
 * coming from Loaded. Once the user arrives, the avatar is shown cropped to a 96 dp circle,
 * centred above the nickname in the headline style.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.cyvolor.shikiapp.models.views.LoadViewModel
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * The signed-in user's avatar and nickname.
 */
@Composable
fun ProfileScreen() = Loaded(viewModel { LoadViewModel { NetworkClient.profile.whoAmI() } }) { user ->
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The avatar url goes through NetworkImage, so NetworkClient.image decides how it is
        // resolved before loading.
        NetworkImage(user.avatar, Modifier.size(96.dp).clip(CircleShape))
        Text(user.nickname, style = MaterialTheme.typography.headlineSmall)
    }
}
