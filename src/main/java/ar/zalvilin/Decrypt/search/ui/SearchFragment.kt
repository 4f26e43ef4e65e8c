/*
 * A fragment holding a focus-lock flag that starts out set.
 */
package ar.zalvilin.Decrypt.search.ui

import androidx.fragment.app.Fragment

class SearchFragment : Fragment() {
    var focusLocked = true
}
