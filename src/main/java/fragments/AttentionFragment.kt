package fragments

import androidx.fragment.app.Fragment
import com.qujie.video.live.R

/** Placeholder page of the default tabs. */
class AttentionFragment : Fragment(R.layout.fragment_attention)
