// Obfuscated name of Compose's ShaderBrush (androidx.compose.ui.graphics.ShaderBrush): b() is the
// shader it paints with.
package z0;

import android.graphics.Shader;

public abstract class f0_2 extends m_2 {
    public abstract Shader b();
}
