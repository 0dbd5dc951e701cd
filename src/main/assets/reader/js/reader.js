// The reader page's settings, called by the app through evaluateJavascript; taps and scrolls go back
// through the AuPub bridge.
function setFontFamily(name, size) {
    document.body.style.fontFamily = name;
    document.body.style.fontSize = size + '%';
}
function setLightHeightLevel(level) {
    document.body.style.lineHeight = 1.1 + 0.3 * level;
}
function setBackgroundType(background, text) {
    document.body.style.background = background;
    document.body.style.color = text;
}
function loadDefaults(size, font, background, text, lineSpacing) {
    setFontFamily(font, size);
    setBackgroundType(background, text);
    setLightHeightLevel(lineSpacing);
}
document.addEventListener('click', function () { AuPub.action('tap'); });
window.addEventListener('scroll', function () { AuPub.action('scroll'); });
