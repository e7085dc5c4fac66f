/*
 * Reads the type and name pairs listed in public.xml, then reflects over the static int fields of
 * several R classes and their nested tables. Each field whose type and name are listed is checked
 * both ways: name to id through getIdentifier, and id back to its entry name and type name. Fields
 * that are not listed are skipped, and the final count guards against a walk that matched almost
 * nothing.
 */
package app.res

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/**
 * Walks the hand-kept R classes and the R$ tables: each name pinned in public.xml resolves at runtime to
 * the table's id, with that name and type.
 */
@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each match yields a pair: an entry like <public type="color" name="x" …> gives ("color",
     * "x"). Only the type and name attributes are read, so any id written in the XML is not
     * compared.
     */
    private val pinned = Regex("""<public type="(\w+)" name="([\w.]+)"""")
        .findAll(File("src/main/res/values/public.xml").readText()).map { it.groupValues[1] to it.groupValues[2] }.toSet()

    private fun types(vararg names: String) = names.map { Class.forName(it) }

    private fun check(type: Class<*>, typeName: String): Int {
        var checked = 0
        for (f in type.declaredFields) {
            // Only static int fields are candidates; arrays and instance fields are passed over.
            if (!Modifier.isStatic(f.modifiers) || f.type != Int::class.javaPrimitiveType) continue
            val id = f.getInt(null)
            if ((typeName to f.name) !in pinned) continue
            val found = ctx.resources.getIdentifier(f.name, typeName, ctx.packageName)
            // getIdentifier returns 0 for an unknown name, so this assert names the missing
            // resource by its class and field.
            assertNotEquals("${type.name}.${f.name}", 0, found)
            assertEquals("${type.name}.${f.name}", id, found)
            assertEquals(f.name, ctx.resources.getResourceEntryName(id))
            assertEquals(typeName, ctx.resources.getResourceTypeName(id))
            checked++
        }
        return checked
    }

    @Test fun handKeptIdsResolveToTheirResources() {
        var checked = 0
        for (r in types("com.tallalix.welvomex.R", "com.tallalix.web.R")) {
            for (nested in r.declaredClasses) {
                // styleable holds attribute arrays and indices, not resource ids, so it is left
                // out.
                if (nested.simpleName == "styleable") continue
                checked += check(nested, nested.simpleName)
            }
        }
        val tables = types(
            "com.tallalix.commonxy.R\$color", "com.tallalix.commonxy.R\$drawable", "com.tallalix.commonxy.R\$id",
            "com.tallalix.commonxy.R\$layout", "com.tallalix.commonxy.R\$mipmap", "com.tallalix.commonxy.R\$string",
            "com.tallalix.commonxy.R\$style", "com.eltavo.video.R\$string", "com.eltavo.video.R\$color",
            "com.huawei.openalliance.adscore.R\$drawable"
        )
        // The table's simple name, such as color or string, serves as the resource type for the
        // lookups.
        for (t in tables) checked += check(t, t.simpleName.substringAfter('$'))
        // More than 300 checked fields shows that the regex and the walk actually matched; with an
        // empty pinned set, every field would be skipped and the loops alone would pass.
        assertTrue(checked > 300)
    }
}
