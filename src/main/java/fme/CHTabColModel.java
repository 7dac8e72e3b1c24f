/*
 * Coluna de uma tabela: nome (elemento XML), título, se é gravada no XML, se é editável e se é
 * visível, e o tipo dos valores (ou null). As colunas visíveis que se gravam são dados do
 * utilizador e editam-se; as outras (descrições preenchidas pelo programa) só se editam quando
 * marcadas como editáveis.
 */
package fme;

class CHTabColModel
{
	String name;
	String caption;
	boolean xml;
	boolean editable;
	boolean visible;
	CFType vld;

	CHTabColModel(String _name,String _caption,boolean _xml,boolean _editable,boolean _visible,CFType _vld)
	{
		name = _name;
		caption = _caption;
		xml = _xml;
		editable = _editable || (_xml && _visible);
		visible = _visible;
		vld = _vld;
	}
}
