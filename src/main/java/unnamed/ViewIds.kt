/*
 * Gathers resource view ids under short names so fragments and tests can look views up.
 */
package unnamed

import ar.zalvilin.Decrypt.R

object ViewIds {
    const val btnClose = R.id.btnClose
    const val playerHostPlaceholder = R.id.playerHostPlaceholder
    const val floatingMenu = R.id.floatingMenu
}

object ProgramsViewIds {
    const val vgvPrograms = R.id.vgvPrograms
}
