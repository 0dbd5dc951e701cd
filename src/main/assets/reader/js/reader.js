// The reader page's settings, called by the app through evaluateJavascript; taps and scrolls go back
// through the AuPub bridge.
function setFontFamily(name, weight) {
    document.body.style.fontFamily = name;
    document.body.style.fontWeight = weight;
}
function setLightHeightLevel(level) {
    document.body.style.lineHeight = 1.1 + 0.3 * level;
}
function setBackgroundType(background, text) {
    document.body.style.background = background;
    document.body.style.color = text;
}
function loadDefaults(weight, font, background, text, lineSpacing) {
    setFontFamily(font, weight);
    setBackgroundType(background, text);
    setLightHeightLevel(lineSpacing);
}
document.addEventListener('click', function () { AuPub.action('tap'); });
window.addEventListener('scroll', function () { AuPub.action('scroll'); });
